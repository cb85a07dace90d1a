/*
 * Binds a Journey's medium cover image into the cover view of the AdapterJourneyBinding base type,
 * which sits inside a RelativeLayout root. setJourney and invalidateAll set bits 0x1 and 0x2 in
 * mDirtyFlags and request a rebind. executeBindings takes the bits, reads getMediumCover() and
 * passes the resulting Uri to cover. No other view or value is bound here.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class JourneyCoverBindingImpl extends AdapterJourneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public JourneyCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: slot 0 is the RelativeLayout root and slot 1 is the cover
        // view passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private JourneyCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // cover and journey are fields inherited from AdapterJourneyBinding. Both views have their
        // tags cleared before setRootTag and the first invalidateAll, which replaces the all-ones
        // starting flags with 0x2.
        this.cover.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4, the same id setJourney reports, is the only one accepted; every other id returns
        // false.
        if (4 == variableId) {
            setJourney((com.draledor.travel.api.model.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This is the path that marks the journey dirty. Writing the inherited journey field directly
     * would not rebind the cover.
     */
    public void setJourney(@Nullable com.draledor.travel.api.model.Journey Journey) {
        this.journey = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // journey
        com.draledor.travel.api.model.Journey Journey = journey;
        // journey.mediumCover
        java.lang.String journeyMediumCover = null;
        // journey.mediumCover.empty
        boolean journeyMediumCoverEmpty = false;
        // journey != null
        boolean JourneyJavaLangObjectNull = false;
        // journey.mediumCover.empty ? Uri.parse("") : Uri.parse(journey.mediumCover)
        android.net.Uri coverUri = null;
        // Uri.parse(journey.mediumCover)
        android.net.Uri journeyMediumCoverUri = null;

        // The 0x3 mask means a new journey or invalidateAll. A null journey leaves the cover URL
        // null, which TextUtils.isEmpty counts as empty.
        if ((dirtyFlags & 0x3L) != 0) {
            JourneyJavaLangObjectNull = (Journey) != (null);
            if (JourneyJavaLangObjectNull) {
                journeyMediumCover = Journey.getMediumCover();
            }

            journeyMediumCoverEmpty = android.text.TextUtils.isEmpty(journeyMediumCover);
            if ((dirtyFlags & 0x3L) != 0) {
                // An empty URL sets 0x8 and a non-empty one sets 0x4, on the local copy only. Only
                // 0x4 leads to parsing the URL below.
                if (journeyMediumCoverEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
                // read Uri.parse(journey.mediumCover)
                journeyMediumCoverUri = android.net.Uri.parse(journeyMediumCover);
        }
        // For example, a mediumCover of "" or null gives Uri.parse(""), while any other string
        // gives its own parsed Uri.
        if ((dirtyFlags & 0x3L) != 0) {
            // read journey.mediumCover.empty ? Uri.parse("") : Uri.parse(journey.mediumCover)
            coverUri = journeyMediumCoverEmpty ? android.net.Uri.parse("") : journeyMediumCoverUri;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cover.setImageURI(coverUri);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): journey
        flag 1 (0x2L): null
        flag 2 (0x4L): journey.mediumCover not empty
        flag 3 (0x8L): journey.mediumCover empty
    flag mapping end*/
}
