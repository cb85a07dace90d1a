/*
 * Holds the views of the adapter_passenger row, including a CheckBox, an edit ImageView and a
 * vertical Guideline. It also holds three bindable values: an edit-mode flag, the Passenger and a
 * selected flag. A row is made with inflate and then filled through the abstract setters, whose
 * implementations decide how each value reaches the views.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base type for the adapter_passenger layout; PassengerEditBinding does the binding.
 */
public abstract class ItemPassengerBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox checkBox;

    @NonNull
    public final android.widget.ImageView edit;

    /**
     * A plain View, so no TextView or widget methods apply without a cast.
     */
    @NonNull
    public final android.view.View space;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView textView41;

    @NonNull
    public final android.widget.TextView identityView;

    @NonNull
    public final android.widget.TextView textView43;

    @NonNull
    public final android.widget.TextView passportView;

    @NonNull
    public final android.widget.TextView textView45;

    @NonNull
    public final android.widget.TextView mobileView;

    @NonNull
    public final android.widget.TextView textView47;

    @NonNull
    public final android.widget.TextView typeView;

    /**
     * A Guideline is never drawn; it only serves as an anchor that other views in the row are
     * constrained to.
     */
    @NonNull
    public final android.support.constraint.Guideline verticalGuideline;

    /**
     * editMode and selected are boxed Booleans, so besides true and false they can be null, and
     * unboxing a null one throws a NullPointerException.
     */
    @Bindable
    protected Boolean editMode;
    @Bindable
    protected com.draledor.travel.api.model.Passenger passenger;
    @Bindable
    protected Boolean selected;

    /**
     * localFieldCount goes to the base class; the thirteen view arguments are stored once each in
     * final fields.
     */
    protected ItemPassengerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.CheckBox checkBox,
        android.widget.ImageView edit,
        android.view.View space,
        android.widget.TextView nameView,
        android.widget.TextView textView41,
        android.widget.TextView identityView,
        android.widget.TextView textView43,
        android.widget.TextView passportView,
        android.widget.TextView textView45,
        android.widget.TextView mobileView,
        android.widget.TextView textView47,
        android.widget.TextView typeView,
        android.support.constraint.Guideline verticalGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.edit = edit;
        this.space = space;
        this.nameView = nameView;
        this.textView41 = textView41;
        this.identityView = identityView;
        this.textView43 = textView43;
        this.passportView = passportView;
        this.textView45 = textView45;
        this.mobileView = mobileView;
        this.textView47 = textView47;
        this.typeView = typeView;
        this.verticalGuideline = verticalGuideline;
    }

    /**
     * Each setter accepts null, and this class fixes no order between the three calls.
     */
    public abstract void setEditMode(@Nullable Boolean editMode);

    public abstract void setPassenger(@Nullable com.draledor.travel.api.model.Passenger passenger);

    public abstract void setSelected(@Nullable Boolean selected);

    @NonNull
    public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which stays null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates adapter_passenger; for a list row, pass the parent with attachToRoot false so
        // the parent supplies layout parameters without the row being added to it.
        return DataBindingUtil.<ItemPassengerBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_passenger, root, attachToRoot, bindingComponent);
    }
}
