/*
 * Binds a Passenger, an edit-mode flag and a selected flag to a passenger card with a checkbox.
 * Each setter stores its value, sets its own bit in mDirtyFlags (editMode 0x1, passenger 0x2,
 * selected 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings takes a locked
 * snapshot of these bits and recomputes only the groups they reach. The checkbox icon falls under
 * mask 0x9, the texts and checked state under 0xa, and the checkbox visibility under 0xd, which
 * depends on both flags. An empty field is shown as a placeholder, and the passenger type is shown
 * as a child or adult label.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Passenger;

public class PassengerEditBinding extends ItemPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go in slots 7 to 13, after the card root and the six bound views in slots
     * 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.textView41, 9);
        sViewsWithIds.put(R.id.textView43, 10);
        sViewsWithIds.put(R.id.textView45, 11);
        sViewsWithIds.put(R.id.textView47, 12);
        sViewsWithIds.put(R.id.vertical_guideline, 13);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final CardView cardView;

    public PassengerEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, 0 to 13, matching the highest index used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PassengerEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent view fields are passed by slot index, so this order has to line up with
        // ItemPassengerBinding's constructor parameters.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (ImageView) bindings[7]
                , (View) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (Guideline) bindings[13]
        );
        // Tags are cleared only on slots 0 to 6, the views found through their binding tags rather
        // than by id.
        this.checkBox.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        this.identityView.setTag(null);
        this.passportView.setTag(null);
        this.mobileView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside all three masks 0x9, 0xa and 0xd, so a full refresh recomputes every
            // group.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Three variable ids are routed to their setters; a value of the wrong type for an id
        // makes the cast throw ClassCastException.
        if (13 == variableId) {
            setEditMode((Boolean) variable);
        } else if (10 == variableId) {
            setPassenger((Passenger) variable);
        } else if (1 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setEditMode(@Nullable Boolean editMode) {
        // Marks 0x1, which reaches the checkbox icon (0x9) and the visibility (0xd) but not the
        // text fields.
        this.editMode = editMode;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }

        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setPassenger(@Nullable Passenger passenger) {
        // Marks 0x2, which reaches only the 0xa group: the texts, the type label and the checked
        // state.
        this.passenger = passenger;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // Marks 0x4, which reaches only the visibility group under 0xd.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the pass schedules a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean editMode = this.editMode;
        Passenger passenger = this.passenger;
        Boolean selected = this.selected;
        Drawable checkBoxDrawable = null;
        java.lang.String passengerIdentity = null;
        java.lang.String passengerPassport = null;
        java.lang.String passengerName = null;
        java.lang.String passengerMobile = null;
        boolean passengerChecked = false;
        boolean passengerChild = false;
        boolean identityEmpty = false;
        boolean passportEmpty = false;
        boolean nameEmpty = false;
        boolean mobileEmpty = false;
        java.lang.String passengerTypeChild = null;
        boolean propSelected = false;
        boolean hideCheckBox = false;
        java.lang.String identityText = null;
        java.lang.String passportText = null;
        java.lang.String nameText = null;
        java.lang.String mobileText = null;
        int checkBoxVisibility = 0;

        // safeUnbox turns a null editMode into false, so an unset mode shows the normal order
        // checkbox icon.
        if ((dirtyFlags & 0x9L) != 0) {
            // read editMode
            boolean propEditMode = ViewDataBinding.safeUnbox(editMode);
            if ((dirtyFlags & 0x9L) != 0) {
                if (propEditMode) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // Edit mode swaps in the delete-style checkbox drawable, which is applied at the end
            // only when 0x9 was dirty.
            if (propEditMode) {
                checkBoxDrawable = getDrawableFromResource(this.checkBox, R.drawable.ic_del_checkbox);
            } else {
                checkBoxDrawable = getDrawableFromResource(this.checkBox, R.drawable.ic_order_checkbox);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // With a null passenger every text stays null and both flags stay false, so each field
            // falls to the placeholder and the type reads as adult.
            if (passenger != null) {
                // read passenger.isChecked()
                passengerChecked = passenger.isChecked();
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

            if ((dirtyFlags & 0xaL) != 0) {
                if (passengerChild) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // TextUtils.isEmpty treats null and "" alike, so either one produces the placeholder
            // below.
            identityEmpty = TextUtils.isEmpty(passengerIdentity);
            passportEmpty = TextUtils.isEmpty(passengerPassport);
            nameEmpty = TextUtils.isEmpty(passengerName);
            mobileEmpty = TextUtils.isEmpty(passengerMobile);
            // read passenger.isChild() ? "儿童" : "成人"
            passengerTypeChild = passengerChild ? "儿童" : "成人";

            if ((dirtyFlags & 0xaL) != 0) {
                if (identityEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (passportEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (nameEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (mobileEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        // Selected is unboxed whenever edit mode, the selection or a full refresh changed, because
        // visibility depends on both flags; a null selected counts as false.
        if ((dirtyFlags & 0xdL) != 0) {
            // read selected
            propSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xdL) != 0) {
                if (propSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // 0x80 is set just above only when selected is true, so hideCheckBox is taken from edit
        // mode only for a selected passenger.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !editMode
            boolean propEditMode = ViewDataBinding.safeUnbox(editMode);
            if ((dirtyFlags & 0x9L) != 0) {
                if (propEditMode) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            hideCheckBox = !propEditMode;
        }

        // Each field is handled on its own: a passenger with only a name shows the name, and the
        // other three fields show the placeholder.
        if ((dirtyFlags & 0xaL) != 0) {
            // read identity.isEmpty() ? "暂未添加" : identity
            identityText = identityEmpty ? "暂未添加" : passengerIdentity;
            // read passport.isEmpty() ? "暂未添加" : passport
            passportText = passportEmpty ? "暂未添加" : passengerPassport;
            // read name.isEmpty() ? "暂未添加" : name
            nameText = nameEmpty ? "暂未添加" : passengerName;
            // read mobile.isEmpty() ? "暂未添加" : mobile
            mobileText = mobileEmpty ? "暂未添加" : passengerMobile;
        }

        // Worked cases: selected and not in edit mode gives hideCheckBox true and View.GONE;
        // selected in edit mode, or unselected in either mode, gives View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            // read selected ? (editMode ? View.VISIBLE : View.GONE) : View.VISIBLE
            if (!propSelected) {
                // Forces the visible case for an unselected passenger whatever edit mode is.
                hideCheckBox = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (hideCheckBox) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            checkBoxVisibility = hideCheckBox ? View.GONE : View.VISIBLE;
        }

        // The checked state comes from the passenger, not from the selected flag, so it is
        // refreshed with the texts under 0xa.
        if ((dirtyFlags & 0xaL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, passengerChecked);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextViewBindingAdapter.setText(this.identityView, identityText);
            TextViewBindingAdapter.setText(this.passportView, passportText);
            TextViewBindingAdapter.setText(this.mobileView, mobileText);
            TextViewBindingAdapter.setText(this.typeView, passengerTypeChild);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        // The drawable is reapplied only when edit mode changed or a full refresh is pending, so a
        // selection change leaves the current icon in place.
        if ((dirtyFlags & 0x9L) != 0) {
            this.checkBox.setButtonDrawable(checkBoxDrawable);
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
