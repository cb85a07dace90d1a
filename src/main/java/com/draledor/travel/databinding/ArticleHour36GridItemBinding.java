/*
 * Concrete grid-cell binding that writes a daily point's site time and site title into two
 * TextViews. setDailyPoints stores the value, sets dirty bit 0x1, notifies property 6 and requests
 * a rebind. executeBindings then takes a snapshot of the flags under the lock, clears them and
 * applies the texts when bit 0x1 or the invalidate-all bit 0x2 is set. The constructor ends with
 * invalidateAll so the first pass fills both views.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.api.model.ArticleHour36;

public class ArticleHour36GridItemBinding extends AdapterArticleHour36GridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ArticleHour36GridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three tagged views: 0 is the root ConstraintLayout, 1 the title text and 2 the time
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private ArticleHour36GridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor expects the time view first and then the title view, so
        // bindings[2] goes first and bindings[1] second.
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[1]);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind; together with the setter's 0x1 it forms the 0x3 mask that
            // executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted here, the same id that setDailyPoints notifies; any other id
        // returns false.
        if (6 == variableId) {
            setDailyPoints((ArticleHour36.SitePointsBean.DailyPointsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDailyPoints(@Nullable ArticleHour36.SitePointsBean.DailyPointsBean DailyPoints) {
        this.dailyPoints = DailyPoints;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and resets them under the lock, so a setter call made
            // during binding schedules its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dailyPointsSiteTime = null;
        com.draledor.travel.api.model.ArticleHour36.SitePointsBean.DailyPointsBean dailyPoints = this.dailyPoints;
        java.lang.String dailyPointsSiteTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With null dailyPoints both strings stay null and both TextViews are cleared.
            if (dailyPoints != null) {
                // read dailyPoints.siteTime
                dailyPointsSiteTime = dailyPoints.getSiteTime();
                // read dailyPoints.siteTitle
                dailyPointsSiteTitle = dailyPoints.getSiteTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when the 0x3 mask matched, which happens on the first pass or after
            // setDailyPoints.
            TextViewBindingAdapter.setText(this.timeText, dailyPointsSiteTime);
            TextViewBindingAdapter.setText(this.titleText, dailyPointsSiteTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
