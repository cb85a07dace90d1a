package com.draledor.travel.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager whose adapter reports its real page count apart from its item count. IconPageIndicator
 * shows one icon per real page.
 */
public class CyclicViewPager extends ViewPager {

    public CyclicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class CyclicPagerAdapter extends PagerAdapter {
        public abstract int getPageCount();
    }
}
