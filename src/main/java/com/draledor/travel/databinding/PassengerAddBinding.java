/*
 * Holds the views of the activity_passenger_add form and the one Passenger value bound to it. The
 * form is made through inflate, and the Passenger is then handed over with the abstract
 * setPassenger. The EditText, RadioGroup and RadioButton fields give callers direct access to what
 * was entered. All view fields are final and set only in the constructor.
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
 * Base type for the activity_passenger_add layout; PassengerBinding does the binding.
 */
public abstract class PassengerAddBinding extends android.databinding.ViewDataBinding {

    /**
     * birthdayText and expireDate are TextViews rather than EditTexts, so they do not take typed
     * input by default.
     */
    @NonNull
    public final android.widget.TextView birthdayText;

    @NonNull
    public final android.widget.TextView confirm;

    /**
     * The four dividers are plain Views, so only View methods apply without a cast.
     */
    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.view.View divider2;

    @NonNull
    public final android.view.View divider3;

    @NonNull
    public final android.view.View divider4;

    @NonNull
    public final android.widget.TextView expireDate;

    /**
     * extraInfo is a LinearLayout and showExtra a Button; this class only stores them and attaches
     * no behaviour.
     */
    @NonNull
    public final android.widget.LinearLayout extraInfo;

    /**
     * femaleRadio and maleRadio are kept alongside the RadioGroup sex, so the checked state can be
     * read from either the buttons or the group.
     */
    @NonNull
    public final android.widget.RadioButton femaleRadio;

    @NonNull
    public final android.widget.EditText identityText;

    @NonNull
    public final android.widget.RadioButton maleRadio;

    @NonNull
    public final android.widget.EditText nameText;

    @NonNull
    public final android.widget.EditText countryText;

    @NonNull
    public final android.widget.EditText passportText;

    @NonNull
    public final android.widget.EditText mobileText;

    @NonNull
    public final android.widget.EditText firstNameText;

    @NonNull
    public final android.widget.EditText lastNameText;

    /**
     * RadioGroup.getCheckedRadioButtonId returns -1 when neither button in the group is checked.
     */
    @NonNull
    public final android.widget.RadioGroup sex;

    @NonNull
    public final android.widget.Button showExtra;

    /**
     * The support-library Space, not android.widget.Space and not the plain View used for the
     * dividers.
     */
    @NonNull
    public final android.support.v4.widget.Space space;

    @NonNull
    public final android.widget.TextView textView34;

    @NonNull
    public final android.widget.TextView textView35;

    @NonNull
    public final android.widget.TextView textView37;

    @NonNull
    public final android.widget.TextView textView38;

    @NonNull
    public final android.widget.TextView textView39;

    /**
     * The only bindable value here; it stays null until a subclass assigns it.
     */
    @Bindable
    protected com.draledor.travel.api.model.Passenger mPassenger;

    /**
     * The twenty-five views are stored once each; localFieldCount goes to the base class as the
     * number of observable fields it tracks.
     */
    protected PassengerAddBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.TextView birthdayText,
        android.widget.TextView confirm,
        android.view.View divider1,
        android.view.View divider2,
        android.view.View divider3,
        android.view.View divider4,
        android.widget.TextView expireDate,
        android.widget.LinearLayout extraInfo,
        android.widget.RadioButton femaleRadio,
        android.widget.EditText identityText,
        android.widget.RadioButton maleRadio,
        android.widget.EditText nameText,
        android.widget.EditText countryText,
        android.widget.EditText passportText,
        android.widget.EditText mobileText,
        android.widget.EditText firstNameText,
        android.widget.EditText lastNameText,
        android.widget.RadioGroup sex,
        android.widget.Button showExtra,
        android.support.v4.widget.Space space,
        android.widget.TextView textView34,
        android.widget.TextView textView35,
        android.widget.TextView textView37,
        android.widget.TextView textView38,
        android.widget.TextView textView39) {
        super(bindingComponent, root, localFieldCount);
        this.birthdayText = birthdayText;
        this.confirm = confirm;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.expireDate = expireDate;
        this.extraInfo = extraInfo;
        this.femaleRadio = femaleRadio;
        this.identityText = identityText;
        this.maleRadio = maleRadio;
        this.nameText = nameText;
        this.countryText = countryText;
        this.passportText = passportText;
        this.mobileText = mobileText;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.sex = sex;
        this.showExtra = showExtra;
        this.space = space;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
    }

    public abstract void setPassenger(@Nullable com.draledor.travel.api.model.Passenger passenger);

    /**
     * No observable fields are tracked in this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a reported change of an observed field never triggers a rebind
        // from here; subclasses inherit that unless they override it.
        return false;
    }

    @NonNull
    public static PassengerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PassengerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding's getRoot is the inflated form, which is attached to root only when
        // attachToRoot is true.
        return DataBindingUtil.<PassengerAddBinding>inflate(inflater, com.draledor.travel.R.layout.activity_passenger_add, root, attachToRoot, bindingComponent);
    }
}
