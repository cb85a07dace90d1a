/*
 * Fills an adapter_search_interest row from an Interest with a cover image, title, price line and
 * opening time. Four contact icons change clickability and alpha depending on whether each contact
 * field is non-null. The cover URL and price text come from SearchHistory helpers, which are
 * passed the model even when it is null. setInterest sets dirty bit 0x1 and invalidateAll sets
 * 0x2, and executeBindings snapshots and clears mDirtyFlags under a lock, computes all values and
 * then writes the views.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.draledor.travel.core.helper.SearchHistory;

public class SearchInterestBindingImpl extends SearchInterestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The base class exposes no fields for these four views, so this class keeps them privately.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final android.widget.TextView openTimeText;

    public SearchInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, coverImage 1, titleText 2, summaryText 3, openTimeText 4,
        // telephoneIcon 5, addressIcon 6, websiteIcon 7 and weixinIcon 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the icons in the order address, telephone, weixin, website, which
        // here means slots 6, 5, 8 and 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[3];
        this.summaryText.setTag(null);
        this.openTimeText = (android.widget.TextView) bindings[4];
        this.openTimeText.setTag(null);
        this.addressIcon.setTag(null);
        this.telephoneIcon.setTag(null);
        this.weixinIcon.setTag(null);
        this.websiteIcon.setTag(null);
        setRootTag(root);
        // Queues a full pass so the row is filled from a null model until setInterest is called.
        invalidateAll();
    }

    /**
     * Setting the flags to 0x2 alone satisfies every 0x3 check, so all views are rewritten on the
     * next pass.
     */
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

    /**
     * This binding answers to variable id 11, not the 9 used by the article bindings, and any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setInterest((com.draledor.travel.api.model.Interest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the model, then sets bit 0x1 under the lock and defers the view update through
     * requestRebind.
     */
    @Override
    public void setInterest(@Nullable com.draledor.travel.api.model.Interest interest) {
        this.mInterest = interest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are read and zeroed in one locked step, so changes arriving mid-pass set new bits
     * and lead to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.Interest interest = mInterest;
        java.lang.String interestOpenTime = null;
        java.lang.String coverImageUrl = null;
        java.lang.String priceText = null;
        java.lang.String interestWebsite = null;
        java.lang.String interestTitle = null;
        java.lang.String interestWeixin = null;
        java.lang.String interestTelephone = null;
        java.lang.String interestAddress = null;
        android.net.Uri coverImageUrlAndroidNetUriParse = null;
        boolean interestOpenTimeIsNull = false;
        boolean interestWebsiteIsNull = false;
        boolean interestWeixinIsNull = false;
        boolean interestTelephoneIsNull = false;
        boolean interestAddressIsNull = false;
        boolean interestWebsiteNotNull = false;
        boolean interestWeixinNotNull = false;
        boolean interestTelephoneNotNull = false;
        boolean interestAddressNotNull = false;
        float addressIconAlpha = 0;
        float telephoneIconAlpha = 0;
        float weixinIconAlpha = 0;
        float websiteIconAlpha = 0;
        boolean interestOpenTimeMissing = false;

        // The SearchHistory helpers run before the null check, so they receive the model even when
        // it is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read SearchHistory.getCoverUrl(interest)
                coverImageUrl = SearchHistory.getCoverUrl(interest);
                // read SearchHistory.getPriceText(interest)
                priceText = SearchHistory.getPriceText(interest);

                if (interest != null) {
                    // read interest.openTime
                    interestOpenTime = interest.getOpenTime();
                    // read interest.title
                    interestTitle = interest.getTitle();
                    // read interest.website
                    interestWebsite = interest.getWebsite();
                    // read interest.weixin
                    interestWeixin = interest.getWeixin();
                    // read interest.telephone
                    interestTelephone = interest.getTelephone();
                    // read interest.address
                    interestAddress = interest.getAddress();
                }
                // read Uri.parse(SearchHistory.getCoverUrl(interest))
                coverImageUrlAndroidNetUriParse = android.net.Uri.parse(coverImageUrl);
                // read interest.openTime == null
                interestOpenTimeIsNull = interestOpenTime == null;
                // read interest.website == null
                interestWebsiteIsNull = interestWebsite == null;
                // Presence is tested against null only, so an empty contact string still counts as
                // present, unlike the TextUtils.isEmpty checks in the article bindings.
                interestWebsiteNotNull = interestWebsite != null;
                // read interest.weixin == null
                interestWeixinIsNull = interestWeixin == null;
                interestWeixinNotNull = interestWeixin != null;
                // read interest.telephone == null
                interestTelephoneIsNull = interestTelephone == null;
                interestTelephoneNotNull = interestTelephone != null;
                // read interest.address == null
                interestAddressNotNull = interestAddress != null;
                interestAddressIsNull = interestAddress == null;
            // Bit 0x2000 marks a null opening time and 0x1000 a non-null one, and 0x1000 gates the
            // "-" comparison below.
            if((dirtyFlags & 0x3L) != 0) {
                if(interestOpenTimeIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Branch bits per field: website 0x20 null or 0x10 set, weixin 0x8 or 0x4, telephone
            // 0x200 or 0x100, address 0x800 or 0x400.
            if((dirtyFlags & 0x3L) != 0) {
                if(interestWebsiteIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(interestWeixinIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(interestTelephoneIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(interestAddressIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // missing contact entries show a faded icon
                addressIconAlpha = interestAddressIsNull ? 0.3f : 1.0f;
                // For example, a null website gives alpha 0.3 and a non-clickable icon, while ""
                // gives alpha 1.0 and a clickable one.
                websiteIconAlpha = interestWebsiteIsNull ? 0.3f : 1.0f;
                weixinIconAlpha = interestWeixinIsNull ? 0.3f : 1.0f;
                telephoneIconAlpha = interestTelephoneIsNull ? 0.3f : 1.0f;
        }
        // The comparison runs only on the non-null branch, so it always checks a real string.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read "-".equals(interest.openTime)
                interestOpenTimeMissing = "-".equals(interestOpenTime);
        }
        // For example, openTime "09:00" is neither null nor "-", so it is shown as given, while
        // null or "-" sets the missing flag.
        if ((dirtyFlags & 0x3L) != 0) {

                // an absent or "-" opening time counts as unknown
                if (interestOpenTimeIsNull) {
                        interestOpenTimeMissing = true;
                }
            // Records the result, 0x80 for a missing time and 0x40 for a usable one.
            if((dirtyFlags & 0x3L) != 0) {
                if(interestOpenTimeMissing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
                // With nothing dirty the flag is simply reset, and no view is written in that
                // case.
                interestOpenTimeMissing = false;
        }
        java.lang.String interestOpenTimeText = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A missing time is replaced by a fixed placeholder string, and otherwise the raw
                // openTime text is shown.
                interestOpenTimeText = interestOpenTimeMissing ? "\u6682\u65e0" : interestOpenTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover receives the parsed SearchHistory cover URL as is, with no empty-string
            // fallback like the article rows have.
            this.coverImage.setImageURI(coverImageUrlAndroidNetUriParse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, interestTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, priceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, interestOpenTimeText);
            // Clickability follows the non-null tests, so each icon reacts to taps only when its
            // contact field exists.
            this.addressIcon.setClickable(interestAddressNotNull);
            this.telephoneIcon.setClickable(interestTelephoneNotNull);
            this.weixinIcon.setClickable(interestWeixinNotNull);
            this.websiteIcon.setClickable(interestWebsiteNotNull);
            // View.setAlpha exists only from Honeycomb on, so older builds keep the default alpha
            // while clickability is still applied.
            if(getBuildSdkInt() >= android.os.Build.VERSION_CODES.HONEYCOMB) {

                this.addressIcon.setAlpha(addressIconAlpha);
                this.telephoneIcon.setAlpha(telephoneIconAlpha);
                this.weixinIcon.setAlpha(weixinIconAlpha);
                this.websiteIcon.setAlpha(websiteIconAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
