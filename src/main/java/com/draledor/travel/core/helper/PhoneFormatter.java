package com.draledor.travel.core.helper;

/**
 * Mobile numbers for display.
 */
public class PhoneFormatter {

    /**
     * An 11-digit number is grouped 3-4-4 ("138 1234 5678"); null, "null" and other input pass
     * through, the first two as "".
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || "null".equals(mobile)) {
            return "";
        }
        if (mobile.length() == 11) {
            return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
        }
        return mobile;
    }
}
