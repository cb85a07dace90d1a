/*
 * Validates phone numbers and 15- or 18-character resident ID numbers. isIdCardNumber checks the
 * length, requires every character to be a digit except a trailing X, and checks the two-digit
 * region prefix against CITY_NAMES. It then checks the birth year, month and day, and for 18
 * characters compares the last character with a weighted checksum. 15-character numbers carry a
 * two-digit year read as 19xx and have no check character.
 */
package com.draledor.travel.core.util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardValidator
{
    // 7-9-10-5-8-4-2-1-6-3-7-9-10-5-8-4-2
    static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1,
            6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum modulo 11, which always falls between 0 and 10, and compared
     * with the final character's char code.
     */
    static final int[] ID_CHECK_CODES = {49, 48, 88, 57, 56, 55, 54, 53, 52,
            51, 50};

    /**
     * Only the keys are read here: the first two digits of the number must be one of them.
     */
    static final Map<Integer, String> CITY_NAMES = new HashMap<>();

    static
    {
        // 省，直辖市代码表
        CITY_NAMES.put(11, "北京");
        CITY_NAMES.put(12, "天津");
        CITY_NAMES.put(13, "河北");
        CITY_NAMES.put(14, "山西");
        CITY_NAMES.put(15, "内蒙古");

        CITY_NAMES.put(21, "辽宁");
        CITY_NAMES.put(22, "吉林");
        CITY_NAMES.put(23, "黑龙江");

        CITY_NAMES.put(31, "上海");
        CITY_NAMES.put(32, "江苏");
        CITY_NAMES.put(33, "浙江");
        CITY_NAMES.put(34, "安徽");
        CITY_NAMES.put(35, "福建");
        CITY_NAMES.put(36, "江西");
        CITY_NAMES.put(37, "山东");

        CITY_NAMES.put(41, "河南");
        CITY_NAMES.put(42, "湖北");
        CITY_NAMES.put(43, "湖南");
        CITY_NAMES.put(44, "广东");
        CITY_NAMES.put(45, "广西");
        CITY_NAMES.put(46, "海南");

        CITY_NAMES.put(50, "重庆");
        CITY_NAMES.put(51, "四川");
        CITY_NAMES.put(52, "贵州");
        CITY_NAMES.put(53, "云南");
        CITY_NAMES.put(54, "西藏");

        CITY_NAMES.put(61, "陕西");
        CITY_NAMES.put(62, "甘肃");
        CITY_NAMES.put(63, "青海");
        CITY_NAMES.put(64, "宁夏");
        CITY_NAMES.put(65, "新疆");

        CITY_NAMES.put(71, "台湾");
        CITY_NAMES.put(81, "香港");
        CITY_NAMES.put(82, "澳门");
        CITY_NAMES.put(91, "国外");
    }

    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * Matches exactly 11 digits starting with 1; matches() needs the whole string to fit, so
     * spaces or a leading + fail.
     */
    public static boolean isPhoneNumber(String phoneNumber){
        String regex="^1[0-9]{10}$";//手机号码
        Pattern patter = Pattern.compile(regex);
        Matcher matcher =patter.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * 检查用户身份证号码是否有效
     */
    public static boolean isIdCardNumber(String idCard)
    {
        if(idCard==null){
            return false;
        }
        // 1 检查长度
        if (idCard.length() != 15 && idCard.length() != 18)
        {
            return false;
        }
        // 将字符串全部转为大写字母
        idCard = idCard.toUpperCase();

        // Taken after upper-casing, so a trailing lowercase x is accepted as X.
        char[] cards = idCard.toCharArray();
        int sum = 0;
        for (int i = 0; i < cards.length; i++)
        {
            // An X in any position but the last falls through to the digit test and fails.
            if (i == cards.length - 1 && cards[i] == 'X')
            {
                // 跳过最后一位的 X，因为它可能是校验位
                continue;
            }
            // 判断每一位是否为数字
            if (cards[i] < '0' || cards[i] > '9')
            {
                return false;
            }
            // Every position but the last gets a weight, so an 18-character number uses all 17
            // weights; for 15 characters the sum is built but never read.
            if (i < cards.length - 1)
            {
                // 只累计前面各位的加权和
                sum += (cards[i] - 48)*ID_WEIGHTS[i];
            }
        }
        // 2检查城市代码是否合法
        if (!CITY_NAMES.containsKey(Integer.parseInt(idCard
                .substring(0, 2))))
        {
            return false;
        }
        // 3 检查出生日期是否合法
        int year = idCard.length() == 15 ? Integer
                .parseInt("19" + idCard.substring(6, 8)) : Integer
                .parseInt(idCard.substring(6, 10));
        // 当前年份
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year is at index 6-9 for 18 characters, or at index 6-7 with 19 prefixed for 15, so
        // a 15-character year of 85 becomes 1985; years after the current calendar year are
        // rejected.
        if (year < 1900 || year > currentYear)
        {
            return false;
        }
        int month = idCard.length() == 15 ? Integer.parseInt(idCard
                .substring(8, 10)) : Integer.parseInt(idCard.substring(10,
                12));
        // The month is at index 10-11 for 18 characters or 8-9 for 15, and the day at 12-13 or
        // 10-11.
        if (month < 1 || month > 12)
        {
            return false;
        }
        int day = idCard.length() == 15 ? Integer.parseInt(idCard
                .substring(10, 12)) : Integer.parseInt(idCard.substring(12,
                14));
        if (day < 1 || day > 31)
        {
            return false;
        }
        // 判断日期是否合法
        if (!isValidDate(year, month, day))
        {
            return false;
        }
        // 4 15位身份证没有校验位
        if (idCard.length() == 15)
        {
            // A 15-character number is accepted once its prefix and date pass.
            return true;
        }
        // 5 校验合法性
        char code = cards[cards.length - 1];
        // Example: a weighted sum of 100 gives 100 % 11 = 1, so the last character's code must
        // equal ID_CHECK_CODES[1].
        return code == ID_CHECK_CODES[sum % 11];
    }

    private static boolean isValidDate(int year, int month, int day) {
        return true;
    }
}
