/*
 * Binds a hotel journey list screen whose only bound content is an included hotel date binding. It
 * holds nights, two dates and a journey, and marks each change in mDirtyFlags. In executeBindings
 * it forwards each changed value into the child and then runs the child's bindings. The list and
 * empty views come from the parent type and get no bound values here. Invalidation, pending checks
 * and the lifecycle owner are passed on to the child as well.
 */
package com.draledor.travel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;

public class JourneyHotelBindingImpl extends JourneyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 5 slots. The LinearLayout in slot 1 includes the date layout, whose
        // binding is stored in slot 2, and slots 3 and 4 hold the id-only list and empty view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"activity_journey_hotel_date"},
            new int[] {2},
            new int[] {R.layout.activity_journey_hotel_date});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotel_list, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    @Nullable
    private final com.draledor.travel.databinding.HotelDateBinding hotelDate;

    public JourneyHotelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JourneyHotelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty view (slot 4) comes before the list (slot 3), matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        this.hotelDate = (com.draledor.travel.databinding.HotelDateBinding) bindings[2];
        // Links the child to this binding, so its rebind requests are handled through this one.
        setContainedBinding(this.hotelDate);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and each mask in executeBindings includes it
                // (0x12, 0x18, 0x14, 0x11). The child is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        hotelDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here as well.
        if (hotelDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setNights((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (19 == variableId) {
            setStartDate((java.util.Date) variable);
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
        // The setter only stores and flags the value. The child receives it on the next
        // executeBindings.
        this.nights = Nights;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.endDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.startDate = StartDate;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child follows the same lifecycle owner as this binding.
        hotelDate.setLifecycleOwner(lifecycleOwner);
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
            // Taking and clearing the flags under the lock keeps a setter that runs during this
            // pass from being lost, because it sets a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer nights = this.nights;
        java.util.Date endDate = this.endDate;
        java.util.Date startDate = this.startDate;
        com.draledor.travel.api.model.Journey journey = this.journey;

        // the included layout names the two dates the other way round
        if ((dirtyFlags & 0x12L) != 0) {
            this.hotelDate.setStartDate(endDate);
        }
        // The journey is forwarded when it changes or on a full refresh. The child uses its type
        // to show or hide its root.
        if ((dirtyFlags & 0x18L) != 0) {
            this.hotelDate.setJourney(journey);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.hotelDate.setEndDate(startDate);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.hotelDate.setNights(nights);
        }
        // Runs the child's bindings in the same pass, so its views reflect the values just pushed
        // into it.
        executeBindingsOn(hotelDate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nights
        flag 1 (0x2L): endDate
        flag 2 (0x4L): startDate
        flag 3 (0x8L): journey
        flag 4 (0x10L): null
    flag mapping end*/
}
