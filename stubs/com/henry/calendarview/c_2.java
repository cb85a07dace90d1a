package com.henry.calendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the calendar view library's month list (com.henry:calendarview, not served by Maven
 * Central): only its day (a_2) and its first-and-last pair (b_2), under the names the app calls.
 */
public class c_2 {

    /**
     * One calendar day.
     */
    public static class a_2 {
        private final Calendar calendar;

        public a_2(Calendar calendar) {
            this.calendar = (Calendar) calendar.clone();
        }

        public Date a() {
            return calendar.getTime();
        }
    }

    /**
     * A first and a last day.
     */
    public static class b_2<K> {
        K first;
        K last;

        public void a(K first) {
            this.first = first;
        }

        public void b(K last) {
            this.last = last;
        }
    }
}
