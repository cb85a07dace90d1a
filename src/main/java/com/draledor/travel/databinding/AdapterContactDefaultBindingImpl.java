/*
 * Binds a Passenger to the default contact row. The constructor maps the inflated views into a
 * nine-slot array, hands them to the parent's fields and marks everything dirty. setPassenger
 * records the change as a bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes the passenger's checked state, name and mobile into
 * the views. Views listed in sViewsWithIds are found by id only and are never written here.
 */
package com.draledor.travel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Passenger;

public class AdapterContactDefaultBindingImpl extends AdapterContactDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Id-only views mapped to their slots in the bindings array. Slots not listed here hold
        // the bound views (1 to 3) and the root (0).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView51, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.textView0, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new passenger and 0x4 a full refresh. The initial -1 sets every bit until
     * the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public AdapterContactDefaultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private AdapterContactDefaultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[3]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Space) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]

        );
        // Clears the marker tags that mapBindings used to locate the bound views, which leaves
        // those tags free for other use.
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
            dirtyFlags = 0x4L;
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
        if (10 == variableId) {
            setPassenger((Passenger) variable);
        }
        else if (21 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPassenger(@Nullable Passenger passenger) {
        this.passenger = passenger;
        // Sets bit 0x1 under the same lock that executeBindings uses. A change made while a bind
        // is running therefore survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean passengerChecked = false;
        com.draledor.travel.api.model.Passenger passenger = this.passenger;
        java.lang.String passengerName = null;
        java.lang.String passengerMobile = null;

        // Mask 0x5 covers a new passenger (0x1) or a full refresh (0x4). For example, after the
        // constructor the flags are 0x4, and 0x4 & 0x5 = 0x4, so the views get filled.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null passenger skips the reads, so the checkbox ends up unchecked and both
                // texts are set to null.
                if (passenger != null) {
                    // read passenger.checked
                    passengerChecked = passenger.isChecked();
                    // read passenger.name
                    passengerName = passenger.getName();
                    // read passenger.mobile
                    passengerMobile = passenger.getMobile();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, passengerChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, passengerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileView, passengerMobile);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
