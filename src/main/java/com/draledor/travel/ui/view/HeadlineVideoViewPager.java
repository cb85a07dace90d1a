/*
 * A ViewPager with the same touch rule as the headline list: each move that is more vertical than
 * horizontal lets the parent intercept, and any other move keeps the parent from doing so.
 */
package com.draledor.travel.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HeadlineVideoViewPager extends ViewPager {

    int lastX = 0;
    int lastY = 0;

    public HeadlineVideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking at the down event keeps the parent from taking the gesture before any
                // move is seen.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        // Stored after every event, so the first move after a down is measured from the down
        // point.
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

}
