/*
 * Binds one Passenger to a read-only row of five text views: name, child or adult label, masked
 * mobile number, identity and passport. setPassenger sets bit 0x1 and invalidateAll sets bit 0x2,
 * both under the instance lock. executeBindings snapshots and clears those bits, then rewrites all
 * five views whenever either bit is set. Empty values are written as they are, with no placeholder
 * text.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draledor.travel.api.model.Passenger;
import com.draledor.travel.core.helper.TextFormatter;

public class PassengerInfoBinding extends OrderPassengerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view, in slots 0 to 5, is found through its binding tag rather than by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView typeView;
    @NonNull
    private final TextView mobileView;
    @NonNull
    private final TextView identityView;
    @NonNull
    private final TextView passportView;

    public PassengerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout plus the five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PassengerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view fields are passed up, since OrderPassengerBinding declares none.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.typeView = (TextView) bindings[2];
        this.typeView.setTag(null);
        this.mobileView = (TextView) bindings[3];
        this.mobileView.setTag(null);
        this.identityView = (TextView) bindings[4];
        this.identityView.setTag(null);
        this.passportView = (TextView) bindings[5];
        this.passportView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains, which passes the 0x3 checks and forces a full bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is handled, the same passenger id PassengerEditBinding accepts; any other id
        // returns false.
        if (10 == variableId) {
            setPassenger((Passenger) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassenger(@Nullable Passenger passenger) {
        // The field is assigned before the dirty bit is set, so the scheduled pass reads the new
        // passenger.
        this.passenger = passenger;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setPassenger during the pass triggers another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passengerIdentity = null;
        java.lang.String passengerName = null;
        java.lang.String passengerPassport = null;
        java.lang.String passengerMobile = null;
        java.lang.String passengerMobileMasked = null;
        boolean passengerChild = false;
        java.lang.String passengerTypeChild = null;

        Passenger passenger = this.passenger;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null passenger leaves every text null and the type as adult; the views are
                // still written, which clears any earlier values.
                if (passenger != null) {
                    // read passenger.identity
                    passengerIdentity = passenger.getIdentity();
                    // read passenger.passport
                    passengerPassport = passenger.getPassport();
                    // read passenger.name
                    passengerName = passenger.getName();
                    // read passenger.mobile
                    passengerMobile = passenger.getMobile();
                    // read passenger.isChild()
                    passengerChild = passenger.isChild();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(passengerChild) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Only the maskPhone result reaches mobileView; it receives null when the
                // passenger or its mobile is missing.
                passengerMobileMasked = TextFormatter.maskPhone(passengerMobile);

                // read passenger.isChild() ? "儿童" : "成人"
                passengerTypeChild = passengerChild ? "儿童" : "成人";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, passengerName);
            TextViewBindingAdapter.setText(this.typeView, passengerTypeChild);
            TextViewBindingAdapter.setText(this.mobileView, passengerMobileMasked);
            TextViewBindingAdapter.setText(this.identityView, passengerIdentity);
            TextViewBindingAdapter.setText(this.passportView, passengerPassport);
        }
    }
    /**
     * Always false because no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
