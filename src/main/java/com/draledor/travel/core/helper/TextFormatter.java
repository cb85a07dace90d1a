/*
 * Turns account, article and date values into display strings for the UI. Where a value is null or
 * empty, the methods return fixed placeholder texts instead.
 */
package com.draledor.travel.core.helper;

import android.text.TextUtils;

import com.draledor.travel.api.model.Account;
import com.draledor.travel.api.model.Article;

import java.util.Calendar;
import java.util.Locale;

public class TextFormatter {

    /**
     * A null account means no one is signed in, so the login prompt is shown; a signed-in account
     * with an empty name gets the edit-nickname prompt.
     */
    public static String getDisplayName(Account account) {
        if (account == null) {
            return "点击登录";
        }
        if (TextUtils.isEmpty(account.getName())) {
            return "点击编辑昵称";
        }
        return account.getName();
    }

    public static String getDisplayDescription(Account account) {
        if (account == null) {
            return "无需注册快速体验";
        }
        if (TextUtils.isEmpty(account.getDescription())) {
            return "点击添加个人简介";
        }
        return account.getDescription();
    }

    public static String getCurrentDate() {
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1. The format is year.month.day followed by
        // the short weekday name in the default locale, with no zero padding on month or day.
        return now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.DAY_OF_MONTH) + " " + now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    public static String truncateTitle(String title) {
        // Titles longer than 12 characters keep their first 12 and gain "...", so a 13-character
        // title becomes 15 characters long; null passes through.
        if (title != null && title.length() > 12) {
            return title.substring(0, 12) + "...";
        }
        return title;
    }

    public static String truncateShort(String original) {
        if (original != null && original.length() > 4) {
            return original.substring(0, 4) + "...";
        }
        return original;
    }

    /**
     * Any phone string of 11 or more characters has characters 3 to 6 replaced, so "13812345678"
     * becomes "138****5678"; shorter strings and null are returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone != null && phone.length() >= 11) {

            StringBuilder result = new StringBuilder(phone);
            result.replace(3, 7, "****");
            return result.toString();
        }
        return phone;
    }

    public static String getMediaSummary(Article article) {
        if (article == null) {
            return "";
        }

        // A photo id takes precedence over a video id. A photo article shows its count plus "张", a
        // video shows its formatted length, and otherwise the comma-separated tags are joined with
        // " | ", turning "a,b" into "a | b".
        if (!TextUtils.isEmpty(article.getPhotoId())) {

            return article.getPhotoCount() + "张";

        } else if (!TextUtils.isEmpty(article.getVideoId())) {

            return DurationFormat.formatMinutesSeconds(article.getVideoLength());

        }

        return article.getTag().replace(",", " | ");
    }

    public static String formatDescription(String description) {
        return description == null ? "" : description;
    }

    public static String formatPaymentChannel(String channel) {
        return channel == null ? "" : channel;
    }
}
