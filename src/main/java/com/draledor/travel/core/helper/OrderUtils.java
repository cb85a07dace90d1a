package com.draledor.travel.core.helper;

import android.graphics.Color;
import android.text.TextUtils;

import com.draledor.travel.core.util.DateUtils;

import java.text.ParseException;

/**
 * Texts and checks of an order: price, travel dates, status, the time left to pay, and whether a
 * passenger counts as a child.
 */
public class OrderUtils {

    /**
     * A price in whole yuan, without the unit.
     */
    public static String formatPrice(int price) {
        return String.valueOf(price);
    }

    /**
     * "2030-05-01" and "2030-05-03" become "05.01-05.03"; without an end date only the start is
     * shown.
     */
    public static String formatDateRange(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate)) {
            return "";
        }
        String start = DateUtils.reformatDate(startDate, DateUtils.dateFormat, DateUtils.dotMonthDayFormat);
        if (TextUtils.isEmpty(endDate)) {
            return start;
        }
        return start + "-" + DateUtils.reformatDate(endDate, DateUtils.dateFormat, DateUtils.dotMonthDayFormat);
    }

    public static String orderStatusText(String status) {
        if ("NEED_PAY".equals(status)) {
            return "待支付";
        } else if ("PAID".equals(status)) {
            return "已支付";
        } else if ("CANCELLED".equals(status)) {
            return "已取消";
        }
        return "";
    }

    /**
     * A colour value (not a resource id): orange for unpaid, green for paid, grey otherwise.
     */
    public static int orderStatusColor(String status) {
        if ("NEED_PAY".equals(status)) {
            return Color.rgb(0xff, 0x66, 0x00);
        } else if ("PAID".equals(status)) {
            return Color.rgb(0x2b, 0xb2, 0x4c);
        }
        return Color.GRAY;
    }

    /**
     * The time left to pay until the expiry timestamp (ms) as minutes and seconds, "00:00" once
     * it has passed.
     */
    public static String formatCountdown(long expiredTimestamp) {
        long left = Math.max(0, expiredTimestamp - System.currentTimeMillis());
        return DurationFormat.formatMinutesSeconds((int) (left / 1000));
    }

    /**
     * Whether a passenger born on that date ("yyyy-M-d") is a child, that is under twelve years
     * old. An unreadable date is not a child's.
     */
    public static boolean isWithinTwelveHours(String birthday) {
        try {
            return DateUtils.getAge(DateUtils.dateFormat.parse(birthday)) < 12;
        } catch (ParseException e) {
            return false;
        }
    }
}
