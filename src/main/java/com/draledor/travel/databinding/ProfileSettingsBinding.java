/*
 * Declares the abstract binding for the profile settings screen. A subclass hands its constructor
 * ten already-located views, which are kept in final public fields. Data goes in through the
 * abstract setNeedPayCount and setAccount, and the getters return whatever the last setter call
 * stored, or null before any call.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.api.model.Account;

/**
 * Base type for the profile settings screen. It holds ten views plus two variables, need-pay
 * count and account; the Impl class decides which views they drive.
 */
public abstract class ProfileSettingsBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;

    @NonNull
    public final android.widget.EditText nameInput;

    @NonNull
    public final android.widget.EditText focusHolder;

    @NonNull
    public final android.widget.EditText descriptionInput;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.FrameLayout orderZone;

    @NonNull
    public final android.widget.FrameLayout passengerZone;

    @NonNull
    public final android.widget.RelativeLayout profileZone;

    @NonNull
    public final android.widget.FrameLayout serviceZone;

    @NonNull
    public final android.widget.FrameLayout settingZone;

    /**
     * May be null. The binding pass unboxes null as 0.
     */
    @Bindable
    protected Integer mNeedPayCount;
    @Bindable
    protected Account mAccount;

    /**
     * The subclass passes views it has already cast from its binding array. The fields are final,
     * so these references stay fixed for the binding's lifetime.
     */
    protected ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView avatar,
        android.widget.EditText nameInput,
        android.widget.EditText focusHolder,
        android.widget.EditText descriptionInput,
        android.view.View divider,
        android.widget.FrameLayout orderZone,
        android.widget.FrameLayout passengerZone,
        android.widget.RelativeLayout profileZone,
        android.widget.FrameLayout serviceZone,
        android.widget.FrameLayout settingZone) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameInput = nameInput;
        this.focusHolder = focusHolder;
        this.descriptionInput = descriptionInput;
        this.divider = divider;
        this.orderZone = orderZone;
        this.passengerZone = passengerZone;
        this.profileZone = profileZone;
        this.serviceZone = serviceZone;
        this.settingZone = settingZone;
    }

    /**
     * An implementation must store the value in mNeedPayCount for getNeedPayCount to return it.
     */
    public abstract void setNeedPayCount(@Nullable Integer needPayCount);

    @Nullable
    public Integer getNeedPayCount() {
        // This returns the stored reference as is, with no copy or default.
        return mNeedPayCount;
    }

    /**
     * Null is accepted. The Impl class then disables touch focus on the name and description inputs.
     */
    public abstract void setAccount(@Nullable Account account);

    @Nullable
    public Account getAccount() {
        return mAccount;
    }
}
