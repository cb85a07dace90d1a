/*
 * Binds one Passenger to a form of text fields, two gender radio buttons and two views whose
 * visibility depends on whether a passenger is present. setPassenger stores the object and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots and clears the bits under
 * the instance lock; when either bit is set, it copies every passenger field to its view in one
 * pass. A null passenger gives null texts, a checked male radio, a hidden extraInfo view and a
 * visible showExtra view.
 */
package com.draledor.travel.databinding;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Passenger;

public class PassengerBinding extends PassengerAddBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // View ids here take slots 13 to 25 and carry no bound value. Slots 0 to 12 hold the root
        // frame and the twelve bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView34, 13);
        sViewsWithIds.put(R.id.textView35, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.textView37, 16);
        sViewsWithIds.put(R.id.sex, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.textView38, 19);
        sViewsWithIds.put(R.id.divider3, 20);
        sViewsWithIds.put(R.id.textView39, 21);
        sViewsWithIds.put(R.id.divider4, 22);
        sViewsWithIds.put(R.id.expire_date, 23);
        sViewsWithIds.put(R.id.space, 24);
        sViewsWithIds.put(R.id.confirm, 25);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public PassengerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-slot array that the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of the PassengerAddBinding constructor, so a view moved
     * in one list must be moved in the other.
     */
    private PassengerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.Button) bindings[12]
            , (android.support.v4.widget.Space) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tag of each bound view after mapping, and setRootTag then links the root back
        // to this binding.
        this.birthdayText.setTag(null);
        this.extraInfo.setTag(null);
        this.femaleRadio.setTag(null);
        this.identityText.setTag(null);
        this.maleRadio.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.nameText.setTag(null);
        this.countryText.setTag(null);
        this.passportText.setTag(null);
        this.mobileText.setTag(null);
        this.firstNameText.setTag(null);
        this.lastNameText.setTag(null);
        this.showExtra.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask of executeBindings, so a full rebind rewrites
                // every view.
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
        // Only id 10 is handled, the same id setPassenger reports. Any other id returns false, and
        // a value that is not a Passenger fails at the cast.
        if (10 == variableId) {
            setPassenger((Passenger) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassenger(@Nullable Passenger Passenger) {
        // Stores the passenger, sets bit 0x1, notifies property 10 and requests a rebind.
        this.mPassenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setPassenger during this pass sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.Passenger passenger = mPassenger;
        java.lang.String passengerFirstName = null;
        java.lang.String passengerIdentity = null;
        java.lang.String passengerBirthday = null;
        java.lang.String passengerCountry = null;
        java.lang.String passengerName = null;
        java.lang.String passengerPassport = null;
        java.lang.String passengerLastName = null;
        java.lang.String passengerMobile = null;
        boolean passengerIsFemale = false;
        int showExtraVisibility = 0;
        boolean passengerNotFemale = false;
        boolean passengerNew = false;
        int extraInfoVisibility = 0;

        // Every view depends on the single passenger, so either bit recomputes all outputs.
        if ((dirtyFlags & 0x3L) != 0) {

            // The getters are read only for a non-null passenger. Otherwise the locals keep their
            // defaults of null and false.
            if (passenger != null) {
                // read passenger.getFirstName()
                passengerFirstName = passenger.getFirstName();
                // read passenger.getIdentity()
                passengerIdentity = passenger.getIdentity();
                // read passenger.isFemale()
                passengerIsFemale = passenger.isFemale();
                // read passenger.getPassport()
                passengerPassport = passenger.getPassport();
                // read passenger.getBirthday()
                passengerBirthday = passenger.getBirthday();
                // read passenger.getCountry()
                passengerCountry = passenger.getCountry();
                // read passenger.getName()
                passengerName = passenger.getName();
                // read passenger.getLastName()
                passengerLastName = passenger.getLastName();
                // read passenger.getMobile()
                passengerMobile = passenger.getMobile();
            }


            // read !passenger.isFemale()
            passengerNotFemale = !passengerIsFemale;
            // read passenger == null
            passengerNew = (passenger) == (null);
            // Uses the same mask as the enclosing block, so this always runs. It records the null
            // branch (0x8, 0x20) or the non-null branch (0x4, 0x10) in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(passengerNew) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // read passenger == null ? View.GONE : View.VISIBLE
            extraInfoVisibility = ((passengerNew) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read passenger == null ? View.VISIBLE : View.GONE
            showExtraVisibility = ((passengerNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For a female passenger, femaleRadio is checked, maleRadio is unchecked, extraInfo is
        // VISIBLE and showExtra is GONE. A null passenger reverses both visibilities.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.birthdayText, passengerBirthday);
            this.extraInfo.setVisibility(extraInfoVisibility);
            // The two radios always receive opposite values, isFemale and its negation, so exactly
            // one of them is set checked.
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, passengerIsFemale);
            TextViewBindingAdapter.setText(this.identityText, passengerIdentity);
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, passengerNotFemale);
            TextViewBindingAdapter.setText(this.nameText, passengerName);
            TextViewBindingAdapter.setText(this.countryText, passengerCountry);
            TextViewBindingAdapter.setText(this.passportText, passengerPassport);
            TextViewBindingAdapter.setText(this.mobileText, passengerMobile);
            TextViewBindingAdapter.setText(this.firstNameText, passengerFirstName);
            TextViewBindingAdapter.setText(this.lastNameText, passengerLastName);
            this.showExtra.setVisibility(showExtraVisibility);
        }
    }
    // dirty flags: 0x1 passenger, 0x2 rebind all; the higher bits pick the visibility branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
