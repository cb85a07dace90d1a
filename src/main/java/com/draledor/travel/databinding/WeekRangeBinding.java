/*
 * Holds three text views of a week range layout, a start view, an end view and a text view, all
 * passed in by the subclass constructor. No bound values or inflate helpers are declared, so
 * nothing here sets their contents.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class WeekRangeBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView weekEndView;
    @NonNull
    public final TextView weekStartView;

    protected WeekRangeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView textView, TextView weekEndView, TextView weekStartView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.weekEndView = weekEndView;
        this.weekStartView = weekStartView;
    }
}
