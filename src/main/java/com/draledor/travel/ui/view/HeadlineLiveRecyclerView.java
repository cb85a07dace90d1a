/*
 * A RecyclerView that decides on each touch move whether its parent may take over the gesture:
 * mostly vertical moves go to the parent, and all other moves stay here.
 */
package com.draledor.travel.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HeadlineLiveRecyclerView extends RecyclerView {

    /**
     * The last touch coordinates, so each move's delta is measured from the previous event, not
     * from the down.
     */
    int lastX = 0;
    int lastY = 0;

    public HeadlineLiveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // A move of 3 across and 10 down lets the parent intercept; equal deltas keep it
                // blocked.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

}
