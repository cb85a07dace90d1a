package com.draledor.travel.core.helper;

/**
 * Shows a mobile number in groups: "13900000001" becomes "139 0000 0001".
 */
public class PhoneFormatter {

    /**
     * Numbers of another length are shown as given; a missing one ("null") as nothing.
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return "null".equals(mobile) ? "" : mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }
}
