/*
 * A RecyclerView that, under a GridLayoutManager, sets its height from the first child's measured
 * height times the number of rows among the attached children.
 */
package com.draledor.travel.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For any other layout manager this adapter count is not used and itemLength stays 0.
        int childCount = this.getAdapter().getItemCount();

        int itemLength = 0;

        LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            // Counts the children currently attached, not all adapter items.
            childCount = layoutManager.getChildCount();
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            View view = layoutManager.getChildAt(0);
            if (view != null) {
                view.measure(widthSpec, heightSpec);
                // A partial last row counts, so 7 children in 3 spans gives 3 rows.
                itemLength = ((childCount + spanCount - 1)/spanCount)*view.getMeasuredHeight();
            }
        }

        // itemLength is passed unchanged as the height spec, so it is 0 until the grid has a first
        // child.
        super.onMeasure(widthSpec, itemLength);
    }
}
