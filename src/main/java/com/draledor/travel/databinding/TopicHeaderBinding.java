/*
 * Binds a TopicDetail to a header with three drawee images and four text views. setTopicDetail
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the
 * instance lock, reads the topic's image, icon, title, enTitle and digest, and parses only
 * non-empty image and icon strings into Uris. The icon goes to coverImage, and the image goes to
 * both backgroundImage and logoImage. The current-date text is written only when the full-rebind
 * bit is set, so setting a new topic alone leaves it unchanged.
 */
package com.draledor.travel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.TopicDetail;
import com.draledor.travel.core.helper.TextFormatter;

public class TopicHeaderBinding extends ActivityShareTopicBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 11 hold views with no bound value. Slots 0 to 7 hold the root frame and the
        // seven bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.bottom_share_zone, 10);
        sViewsWithIds.put(R.id.logo, 11);
    }

    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView backgroundImage;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView logoImage;
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public TopicHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopicHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag of each bound view after mapping, and setRootTag then links the root back
        // to this binding.
        this.coverImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backgroundImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.backgroundImage.setTag(null);
        this.logoImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.enTitleText.setTag(null);
        this.digestText.setTag(null);
        this.currentDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of the 0x3 mask and is also the only bit that rewrites the
                // current-date text.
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
        // Only id 15 is handled, the same id setTopicDetail reports. Any other id returns false.
        if (15 == variableId) {
            setTopicDetail((TopicDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicDetail(@Nullable TopicDetail TopicDetail) {
        // Stores the topic, sets bit 0x1, notifies property 15 and requests a rebind.
        this.mTopicDetail = TopicDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that fires mid-pass gets its own
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.TopicDetail topicDetail = mTopicDetail;
        android.net.Uri coverUri = null;
        boolean imageEmpty = false;
        android.net.Uri iconUri = null;
        java.lang.String topicDetailIcon = null;
        java.lang.String topicDetailDigest = null;
        java.lang.String topicDetailEnTitle = null;
        java.lang.String topicDetailImage = null;
        android.net.Uri imageUri = null;
        boolean iconEmpty = false;
        java.lang.String topicDetailTitle = null;
        android.net.Uri backgroundUri = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null topic leaves all five strings null, and both of them then count as empty
            // below.
            if (topicDetail != null) {
                // read topicDetail.getImage()
                topicDetailImage = topicDetail.getImage();
                // read topicDetail.getIcon()
                topicDetailIcon = topicDetail.getIcon();
                // read topicDetail.getDigest()
                topicDetailDigest = topicDetail.getDigest();
                // read topicDetail.getEnTitle()
                topicDetailEnTitle = topicDetail.getEnTitle();
                // read topicDetail.getTitle()
                topicDetailTitle = topicDetail.getTitle();
            }


            // read TextUtils.isEmpty(topicDetail.getImage())
            imageEmpty = android.text.TextUtils.isEmpty(topicDetailImage);
            // read TextUtils.isEmpty(topicDetail.getIcon())
            iconEmpty = android.text.TextUtils.isEmpty(topicDetailIcon);
            // TextUtils.isEmpty is true for null or a zero-length string, so a missing or blank
            // image takes the 0x20 branch and is never parsed.
            if((dirtyFlags & 0x3L) != 0) {
                if(imageEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The icon uses the same scheme: an empty icon sets 0x8, and a non-empty one sets 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(iconEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Parses the icon only in the non-empty branch. For example, a present icon string set 0x4
        // above and is parsed here, while a null icon skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

                // read Uri.parse(topicDetail.getIcon())
                iconUri = android.net.Uri.parse(topicDetailIcon);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read Uri.parse(topicDetail.getImage())
                imageUri = android.net.Uri.parse(topicDetailImage);
        }
        // Uri.parse("") takes the place of a missing picture, so each image view receives a Uri
        // object rather than null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(topicDetail.getIcon()) ? Uri.parse("") : Uri.parse(topicDetail.getIcon())
                coverUri = ((iconEmpty) ? (android.net.Uri.parse("")) : (iconUri));
                // read TextUtils.isEmpty(topicDetail.getImage()) ? Uri.parse("") : Uri.parse(topicDetail.getImage())
                backgroundUri = ((imageEmpty) ? (android.net.Uri.parse("")) : (imageUri));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // coverImage shows the icon, not the image. backgroundImage and logoImage both receive
            // the same image Uri.
            this.coverImage.setImageURI(coverUri);
            this.backgroundImage.setImageURI(backgroundUri);
            this.logoImage.setImageURI(backgroundUri);
            TextViewBindingAdapter.setText(this.titleText, topicDetailTitle);
            TextViewBindingAdapter.setText(this.enTitleText, topicDetailEnTitle);
            TextViewBindingAdapter.setText(this.digestText, topicDetailDigest);
        }
        // Only a full rebind, at construction or through invalidateAll, refreshes the date. The
        // text is taken from TextFormatter.getCurrentDate at that moment.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.currentDateText, TextFormatter.getCurrentDate());
        }
    }
    // dirty flags: 0x1 topicDetail, 0x2 rebind all; the higher bits pick the image branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
