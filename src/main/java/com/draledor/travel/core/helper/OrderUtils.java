package com.draledor.travel.core.helper;

import android.graphics.Color;
import android.text.TextUtils;

import com.draledor.travel.core.util.DateUtils;

import java.text.ParseException;

/**
 * Display texts of orders and prices. Prices are whole yuan.
 */
public class OrderUtils {

    public static String formatPrice(int price) {
        return String.valueOf(price);
    }

    /**
     * "2030-05-01" and "2030-05-03" give "05.01-05.03". A missing start gives "", a missing end
     * the start alone.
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

    /**
     * Time left to pay until the given epoch milliseconds, as "mm:ss"; "00:00" once passed.
     */
    public static String formatCountdown(long expiredTimestamp) {
        long seconds = Math.max(0, (expiredTimestamp - System.currentTimeMillis()) / 1000);
        return DurationFormat.formatMinutesSeconds((int) seconds);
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
     * An ARGB colour: orange while the order waits for payment, grey otherwise.
     */
    public static int orderStatusColor(String status) {
        return "NEED_PAY".equals(status) ? Color.rgb(0xFB, 0x8C, 0x00) : Color.GRAY;
    }

    /**
     * Whether a passenger born on that date ("yyyy-M-d") is a child, that is under twelve years
     * old. An unreadable date is not a child's.
     */
    public static boolean isChild(String birthday) {
        try {
            return DateUtils.getAge(DateUtils.dateFormat.parse(birthday)) < 12;
        } catch (ParseException e) {
            return false;
        }
    }
}
