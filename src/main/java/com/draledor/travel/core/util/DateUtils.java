/*
 * Shared date patterns plus conversion helpers built on them. reformatDate parses with one
 * SimpleDateFormat and prints with another. Both getWeekday overloads load a Calendar, from a Date
 * or a parsed string, and hand it to getChineseWeekday. getAge compares the year, month and day of
 * now against a birthday. The formatters are static instances that every caller shares, built with
 * the device's default locale.
 */
package com.draledor.travel.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());
	public static final SimpleDateFormat dotDateFormat = new SimpleDateFormat(
			"yyyy.MM.dd", Locale.getDefault());
	public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat(
			"MM-dd", Locale.getDefault());
	public static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
			"MM-dd HH:mm", Locale.getDefault());
	public static final SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat(
			"MM月dd日", Locale.getDefault());
	public static final SimpleDateFormat chineseYearMonthFormat = new SimpleDateFormat(
			"yyyy年MM月", Locale.getDefault());
	public static final SimpleDateFormat dotMonthDayFormat = new SimpleDateFormat(
			"MM.dd", Locale.getDefault());
	public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat(
			"HH:mm", Locale.getDefault());
	public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat(
			"mm:ss", Locale.getDefault());

	public static String reformatDate(String dateString,
			SimpleDateFormat fromFormat, SimpleDateFormat toFormat) {
		try {
			// Any parse failure, including null input, is caught and the original string is
			// returned unchanged, so callers always get text back.
			return toFormat.format(fromFormat.parse(dateString));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateString;
	}

	/**
	 * 取得日期是周几
	 * 
	 * @param date
	 */
	public static String getWeekday(Date date) {
		if (null == date) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return getChineseWeekday(calendar);
	}

	public static String getWeekday(String dateString, SimpleDateFormat format) {
		if (null == dateString) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		try {
			// If parsing fails, the calendar keeps the current time from getInstance, so the
			// weekday of the present day is returned rather than an empty string.
			calendar.setTimeInMillis(format.parse(dateString).getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getChineseWeekday(calendar);
	}

	public static String getChineseWeekday(Calendar calendar) {
		// DAY_OF_WEEK always lies between SUNDAY and SATURDAY, so the default branch only covers
		// values outside that range.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			return "周日";
		case Calendar.MONDAY:
			return "周一";
		case Calendar.TUESDAY:
			return "周二";
		case Calendar.WEDNESDAY:
			return "周三";
		case Calendar.THURSDAY:
			return "周四";
		case Calendar.FRIDAY:
			return "周五";
		case Calendar.SATURDAY:
			return "周六";
		default:
			return "";
		}
	}

	/**
	 * 根据生日计算周岁年龄，结果最小为0
	 * 
	 * @param birthDay
	 *            生日
	 */
	public static int getAge(Date birthDay) {
		// 先得到当前的时间
		Calendar nowCalendar = Calendar.getInstance();
		if (nowCalendar.before(birthDay)) {
			throw new IllegalArgumentException(
					"The birthDay is before Now.It's unbelievable!");
		}

		// 先用当前时间， 得到年，月，日
		int yearNow = nowCalendar.get(Calendar.YEAR);
		// MONTH is zero-based, which makes no difference here because only a birth value and a
		// current value are compared.
		int monthNow = nowCalendar.get(Calendar.MONTH);
		int dayOfMonthNow = nowCalendar.get(Calendar.DAY_OF_MONTH);

		// 再用生日， 得到年，月，日
		nowCalendar.setTime(birthDay);
		// The same calendar now holds the birthday, so the current fields had to be read before
		// setTime.
		int yearBirth = nowCalendar.get(Calendar.YEAR);
		int monthBirth = nowCalendar.get(Calendar.MONTH);
		int dayOfMonthBirth = nowCalendar.get(Calendar.DAY_OF_MONTH);

		// 算出年龄
		int age = yearNow - yearBirth;

		// 根据月，日去调整年龄
		if (monthNow <= monthBirth) {
			// Subtracting years alone counts a birthday that may not have come yet this year.
			// Example: current month index 3 and birth month index 6 take one year off. The same
			// month with current day 10 and birth day 20 also takes one off. On the birthday
			// itself the count stays.
			if (monthNow == monthBirth) {
				if (dayOfMonthNow < dayOfMonthBirth) {
					age--;
				}
			} else {
				age--;
			}
		}

		// A birthday later than now would give a negative age, which is clamped to 0.
		return (age < 0) ? 0 : age;
	}
}
