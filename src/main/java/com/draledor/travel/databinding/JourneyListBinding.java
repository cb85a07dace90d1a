package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.api.model.Journey;

import java.util.Date;

/**
 * Base type holding an empty hint, the journey list and four bindable variables: end date,
 * nights, start date and journey.
 */
public abstract class JourneyListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView emptyHint;

    @NonNull
    public final android.support.v7.widget.RecyclerView journeyList;

    /**
     * Only the journey has a getter here. The dates and the nights can be set but not read back
     * through this type.
     */
    @Bindable
    protected Date endDate;
    @Bindable
    protected Integer nights;
    @Bindable
    protected Date startDate;
    @Bindable
    protected Journey journey;

    protected JourneyListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.TextView emptyHint,
        android.support.v7.widget.RecyclerView journeyList) {
        super(bindingComponent, root, localFieldCount);
        this.emptyHint = emptyHint;
        this.journeyList = journeyList;
    }

    /**
     * All four setters accept null; what they do is left to the subclass.
     */
    public abstract void setEndDate(@Nullable Date endDate);

    public abstract void setNights(@Nullable Integer nights);

    public abstract void setStartDate(@Nullable Date startDate);

    public abstract void setJourney(@Nullable Journey journey);

    @Nullable
    public Journey getJourney() {
        return journey;
    }
}
