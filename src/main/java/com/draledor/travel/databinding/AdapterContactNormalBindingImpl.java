/*
 * Binds a Passenger to the plain contact row. The constructor maps four view slots, with the root
 * at 0 and the bound views at 1 to 3, passes the checkbox and texts to the parent and requests a
 * full bind. setPassenger records a change in dirtyFlags and asks for a rebind. executeBindings
 * then consumes those flags to copy the passenger's checked state, name and mobile into the views.
 */
package com.draledor.travel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.api.model.Passenger;

public class AdapterContactNormalBindingImpl extends AdapterContactNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // No views are located by id alone, so mapBindings gets no id lookup table here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means a new passenger and 0x2 a full refresh. The initial -1 marks everything
     * pending until invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public AdapterContactNormalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private AdapterContactNormalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]

        );
        this.checkBox.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.mobileView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 10 is handled. Any other id returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setPassenger((Passenger) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPassenger(@Nullable Passenger passenger) {
        this.passenger = passenger;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags while holding the lock. A setter running at the same time
        // then sets its bit for the following pass instead of having it wiped mid-bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean passengerChecked = false;
        com.draledor.travel.api.model.Passenger passenger = this.passenger;
        java.lang.String passengerName = null;
        java.lang.String passengerMobile = null;

        // Mask 0x3 fires on either bit. With a null passenger the checkbox is cleared and both
        // texts become null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (passenger != null) {
                    // read passenger.checked
                    passengerChecked = passenger.isChecked();
                    // read passenger.name
                    passengerName = passenger.getName();
                    // read passenger.mobile
                    passengerMobile = passenger.getMobile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, passengerChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, passengerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileView, passengerMobile);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent got a local field count of zero,
        // so there are never field changes to react to.
        return false;
    }
}
