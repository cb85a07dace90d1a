package com.henry.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the calendar view library's day picker (com.henry:calendarview, not served by Maven
 * Central), under the names the app calls. It lists c months from the builder's year a and month
 * b, one tappable cell per day (tagged "yyyy-MM-dd"). A first tap reports the day; a last tap on
 * the same or a later day reports the span from first to last, or a failure when the span holds
 * fewer than g or more than h days; a last tap before the first starts again from it.
 */
public class DayPickerView extends ScrollView {

    private final LinearLayout monthList;
    private final List<TextView> dayCells = new ArrayList<>();
    private a_2 model;
    private b_2 callback;
    private Calendar first;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthList = new LinearLayout(context);
        monthList.setOrientation(LinearLayout.VERTICAL);
        addView(monthList);
    }

    public void a(a_2 model, b_2 callback) {
        this.model = model;
        this.callback = callback;
        monthList.removeAllViews();
        dayCells.clear();
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(model.a, model.b, 1);
        for (int i = 0; i < model.c; i++) {
            addMonth(month);
            month.add(Calendar.MONTH, 1);
        }
        if (model.f != null && model.f.first != null && model.f.last != null) {
            markSpan(key(model.f.first.a()), key(model.f.last.a()));
        }
    }

    private void addMonth(Calendar month) {
        TextView title = new TextView(getContext());
        title.setText(String.format(Locale.US, "%d年%d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        title.setGravity(Gravity.CENTER);
        monthList.addView(title);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            grid.addView(new View(getContext()), cellParams());
        }
        final Calendar day = (Calendar) month.clone();
        while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
            final Calendar tapped = (Calendar) day.clone();
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setTag(String.format(Locale.US, "%tF", day));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayTapped(tapped);
                }
            });
            grid.addView(cell, cellParams());
            dayCells.add(cell);
            day.add(Calendar.DATE, 1);
        }
        monthList.addView(grid);
    }

    private static GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    private void onDayTapped(Calendar day) {
        if (first == null || day.before(first)) {
            first = day;
            markSpan(key(day.getTime()), key(day.getTime()));
            callback.a(new c_2.a_2(day));
            return;
        }
        List<c_2.a_2> span = new ArrayList<>();
        Calendar each = (Calendar) first.clone();
        while (!each.after(day)) {
            span.add(new c_2.a_2(each));
            each.add(Calendar.DATE, 1);
        }
        first = null;
        if (span.size() < model.g || span.size() > model.h) {
            markSpan("", "");
            callback.a(new b_2.a_2(span.size()));
        } else {
            markSpan(key(span.get(0).a()), key(day.getTime()));
            callback.a(span);
        }
    }

    private void markSpan(String from, String to) {
        for (TextView cell : dayCells) {
            String tag = (String) cell.getTag();
            boolean selected = tag.compareTo(from) >= 0 && tag.compareTo(to) <= 0;
            cell.setSelected(selected);
            cell.setBackgroundColor(selected ? 0xff1577f7 : Color.TRANSPARENT);
        }
    }

    private static String key(Date date) {
        return String.format(Locale.US, "%tF", date);
    }

    /**
     * The picker's settings: a the first year, b the first month (0-based), c the month count,
     * f a span shown as picked, g and h the fewest and most days of a span, j a label the app
     * sets empty.
     */
    public static class a_2 {
        public int a;
        public int b;
        public int c;
        public c_2.b_2<c_2.a_2> f;
        public int g;
        public int h;
        public String j;
    }
}
