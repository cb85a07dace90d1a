/*
 * Binds the hotel date strip. It holds four bindable values (nights, start date, end date,
 * journey) and records which ones changed as bits in mDirtyFlags. On executeBindings it turns them
 * into texts and a root visibility for the views that mapBindings found. Each setter stores its
 * value, sets its bit, notifies listeners and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock and touches only the views whose inputs changed. The root is
 * shown only for journeys of type HOTEL, and a null date leaves its date label blank.
 */
package com.draledor.travel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;

public class HotelDateBindingImpl extends HotelDateBinding {

    /**
     * Null because this layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 6 to 8 of the nine-slot array
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView25, 6);
        sViewsWithIds.put(R.id.textView59, 7);
        sViewsWithIds.put(R.id.textView61, 8);
    }

    public HotelDateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, so every slot index used below must stay under 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HotelDateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The local field count of
        // 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the view tags that mapBindings used to locate these bound views.
        this.hotelRoot.setTag(null);
        this.endDateText.setTag(null);
        this.endWeekdayText.setTag(null);
        this.nightsText.setTag(null);
        this.startDateText.setTag(null);
        this.startWeekdayText.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10 is the full-refresh bit, and every mask in
                // executeBindings includes it, so all views are rebuilt.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after a setter or invalidateAll ran and before
            // the next executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these four returns false, telling the caller this layout has no such
        // variable. A value of the wrong type fails at the cast with ClassCastException.
        if (12 == variableId) {
            setNights((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else if (19 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (4 == variableId) {
            setJourney((com.draledor.travel.api.model.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNights(@Nullable java.lang.Integer Nights) {
        this.nights = Nights;
        synchronized(this) {
            // The bit makes the next executeBindings rebuild only what depends on nights. The
            // other setters follow the same pattern with their own bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.startDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.endDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setJourney(@Nullable com.draledor.travel.api.model.Journey Journey) {
        this.journey = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local keeps every view in this pass on the same values.
        java.lang.Integer nights = this.nights;
        java.util.Date startDate = this.startDate;
        java.util.Date endDate = this.endDate;
        com.draledor.travel.api.model.Journey journey = this.journey;
        // Built only when nights is pending or on a full refresh; for example, 3 gives "3晚", and
        // unset nights leave the label empty.
        java.lang.String nightsString = (dirtyFlags & 0x11L) != 0 && nights != null ? nights + "晚" : null;

        boolean startDateNull = false;
        java.lang.String startWeekday = null;
        // Runs when startDate changed or on a full refresh. It records null as 0x400 and non-null
        // as 0x200, and the formatting step below checks 0x200, so a null date is never handed to
        // the formatter.
        if ((dirtyFlags & 0x12L) != 0) {
            startDateNull = startDate == null;
            startWeekday = com.draledor.travel.core.util.DateUtils.getWeekday(startDate);
            if (startDateNull) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        boolean endDateNull = false;
        java.lang.String endWeekday = null;
        if ((dirtyFlags & 0x14L) != 0) {
            endWeekday = com.draledor.travel.core.util.DateUtils.getWeekday(endDate);
            endDateNull = endDate == null;
            if (endDateNull) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        int rootVisibility = 0;
        if ((dirtyFlags & 0x18L) != 0) {
            // Comparing on the literal means a null journey or a null type gives false rather than
            // throwing. For example, type HOTEL sets 0x40 and VISIBLE, while any other type sets
            // 0x20 and GONE.
            boolean isHotel = "HOTEL".equals(journey != null ? journey.getType() : null);
            if (isHotel) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            rootVisibility = isHotel ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // dates are only formatted when they are set
        java.lang.String startDateString = (dirtyFlags & 0x200L) != 0 ? com.draledor.travel.core.util.DateUtils.chineseMonthDayFormat.format(startDate) : null;
        java.lang.String endDateString = (dirtyFlags & 0x80L) != 0 ? com.draledor.travel.core.util.DateUtils.chineseMonthDayFormat.format(endDate) : null;
        // Example: endDate set to null sets 0x100, which skips formatting, so the label gets "".
        // When neither endDate changed nor a full refresh is pending, the value is unused because
        // the end views are not touched below.
        if ((dirtyFlags & 0x14L) != 0) {
            if (endDateNull) {
                endDateString = "";
            }
        }
        else {
            endDateString = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (startDateNull) {
                startDateString = "";
            }
        }
        else {
            startDateString = null;
        }

        // Each view update uses the same mask as its inputs, so views whose inputs did not change
        // keep their current content.
        if ((dirtyFlags & 0x18L) != 0) {
            this.hotelRoot.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, endDateString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endWeekdayText, endWeekday);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nightsText, nightsString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, startDateString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startWeekdayText, startWeekday);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nights
        flag 1 (0x2L): startDate
        flag 2 (0x4L): endDate
        flag 3 (0x8L): journey
        flag 4 (0x10L): null
        flag 5 (0x20L): journey type is not HOTEL
        flag 6 (0x40L): journey type is HOTEL
        flag 7 (0x80L): endDate != null
        flag 8 (0x100L): endDate == null
        flag 9 (0x200L): startDate != null
        flag 10 (0x400L): startDate == null
    flag mapping end*/
}
