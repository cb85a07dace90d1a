package com.draledor.travel.core.helper;

import java.util.Locale;

/**
 * Durations for display.
 */
public class DurationFormat {

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String formatMinutesSeconds(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
