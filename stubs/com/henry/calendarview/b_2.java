package com.henry.calendarview;

import java.util.List;

/**
 * Stand-in for the calendar view library's date-picker callback (com.henry:calendarview, not served
 * by Maven Central), under the name the app calls: a day tapped, a span picked, a span refused.
 */
public interface b_2 {

    void a(c_2.a_2 day);

    void a(List<c_2.a_2> daySpan);

    void a(a_2 failure);

    /**
     * A span refused because it holds fewer days than the builder's g or more than its h.
     */
    class a_2 {
        public final int days;

        public a_2(int days) {
            this.days = days;
        }
    }
}
