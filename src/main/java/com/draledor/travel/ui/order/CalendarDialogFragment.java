/*
 * Shows a bottom-anchored calendar dialog for picking a date range and reports the range through
 * the default EventBus. onCreate reads an optional start and end date from the arguments.
 * onViewCreated configures the day picker from the current year and month and pre-selects the
 * given range when both dates exist. When the picker reports a span of more than one day, a
 * DateRangeEvent is posted and the dialog closes.
 */
package com.draledor.travel.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.b_2;
import com.henry.calendarview.c_2;
import com.draledor.travel.R;
import com.draledor.travel.core.event.DateRangeEvent;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDialogFragment extends DialogFragment {

    /**
     * Filled from the arguments and overwritten with the picked range before it is posted.
     */
    private Date startDate, endDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            startDate = (Date) getArguments().getSerializable("param_date_start");
            endDate = (Date) getArguments().getSerializable("param_date_end");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_calendar, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the dialog and its window exist; the dialog
        // fills the screen, slides with the bottom style and has a white background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window win = getDialog().getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.windowAnimations = R.style.DialogBottom;
            win.setBackgroundDrawableResource(android.R.color.white);
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final DayPickerView.a_2 builder = new DayPickerView.a_2();
        Calendar calendar = Calendar.getInstance();
        // The builder is seeded from the current calendar year and month, with the remaining
        // values set as constants below.
        builder.a = calendar.get(Calendar.YEAR);
        builder.b = calendar.get(Calendar.MONTH);
        builder.c = 12;

        builder.j = "";

        builder.g = 1;
        builder.h = 100;

        // A range is pre-selected only when both dates were passed; with just one of them, nothing
        // is pre-selected.
        if(startDate != null && endDate != null) {
            Calendar startCalendar = Calendar.getInstance(), endCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
            endCalendar.setTime(endDate);
            c_2.b_2<c_2.a_2> rangeList = new c_2.b_2<>();
            rangeList.a(new c_2.a_2(startCalendar));
            rangeList.b(new c_2.a_2(endCalendar));
            builder.f = rangeList;
        }

        final DayPickerView calendarView = view.findViewById(R.id.dpv_calendar);
        calendarView.a(builder, new b_2() {
            @Override
            public void a(c_2.a_2 date) {

            }

            @Override
            public void a(List<c_2.a_2> daySpanList) {
                // A null list or a single-day list is ignored and the dialog stays open; otherwise
                // the first and last entries become the range.
                if (daySpanList != null && daySpanList.size() > 1) {
                    startDate = daySpanList.get(0).a();
                    endDate = daySpanList.get(daySpanList.size() - 1).a();
                    // Listeners subscribed to DateRangeEvent receive the range; dismiss follows so
                    // the dialog closes only after a valid range.
                    EventBus.getDefault().post(new DateRangeEvent(startDate, endDate));
                    dismiss();
                }
            }

            @Override
            public void a(b_2.a_2 failure) {

            }
        });
    }
}
