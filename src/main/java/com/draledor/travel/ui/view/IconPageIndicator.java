/*
 * Draws one icon per page of a ViewPager in a horizontal row and marks the current page's icon as
 * selected. setViewPager registers this view as the pager's page listener and builds the icons.
 * Page events update the selection and are passed on to a listener set through this view's own
 * setOnPageChangeListener. Pages are counted only in rebuildIcons, so a changed page count shows
 * only after it runs again.
 */
package com.draledor.travel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draledor.travel.R;

public class IconPageIndicator extends LinearLayout implements OnPageChangeListener {
    protected int selectedIndex = -1;
    private ViewPager viewPager;
    private OnPageChangeListener pageListener;
    private int currentPage;
    private int itemMargin;
    private int iconResId;

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconPageIndicator);
        // A missing icon attribute leaves iconResId at -1.
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.IconPageIndicator_itemMargin, 0);
        iconResId = typedArray.getResourceId(R.styleable.IconPageIndicator_iconResId, selectedIndex);
        typedArray.recycle();
    }

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        viewPager = view;
        // This replaces any listener already on the pager; other code gets page events through
        // this view's setOnPageChangeListener.
        viewPager.setOnPageChangeListener(this);
        rebuildIcons();
    }

    public void setCurrentItem(int item) {
        // Selects the new icon first and clears the old one only when it differs, so calling with
        // the current page just reselects it. After a rebuild the fresh icons are all unselected,
        // which is why rebuildIcons calls this.
        setItemSelected(item, true);
        if (currentPage != item) {
            setItemSelected(currentPage, false);
            currentPage = item;
        }
    }

    private void setItemSelected(int item, boolean selected) {
        // getChildAt gives null for an index with no icon, so an out-of-range page is ignored.
        View view = getChildAt(item);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Icons update before the outside listener hears of the new page.
        setCurrentItem(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    public void rebuildIcons() {
        removeAllViews();
        if (viewPager == null) {
            return;
        }
        int count;
        // A PageCountProvider pager counts its own pages, a CyclicViewPager asks its adapter's
        // getPageCount, any other pager uses getCount, and no adapter means no icons.
        if (viewPager instanceof PageCountProvider) {
            count = ((PageCountProvider) viewPager).getPageCount();
        } else if (viewPager instanceof CyclicViewPager && viewPager.getAdapter() != null) {
            count = ((CyclicViewPager.CyclicPagerAdapter) viewPager.getAdapter()).getPageCount();
        } else if (viewPager.getAdapter() != null) {
            count = viewPager.getAdapter().getCount();
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = itemMargin;
            }
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconResId);
            addView(icon, params);
        }
        // Clamps the selection to the new icons: with 3 icons and currentPage 5 it selects icon 2,
        // and with none it selects 0, which has no view.
        setCurrentItem(Math.min(currentPage, --count < 0 ? 0 : count));
        requestLayout();
    }
}
