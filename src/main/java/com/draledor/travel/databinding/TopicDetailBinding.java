/*
 * Concrete binding for the topic detail screen. It fills the title, English title, icon and digest
 * views from a TopicDetail and hands the remaining layout views to the TopicCoverBinding
 * superclass. Views carrying binding tags are mapped by index 0-4, and the other views are found
 * by resource id through a static id-to-index table at indices 5-12. setTopicDetail sets dirty bit
 * 0x2 and requests a rebind. executeBindings takes a snapshot of the flags under the lock and
 * writes the four views when 0x2 or the invalidate-all bit 0x4 is set.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.R;
import com.draledor.travel.api.model.TopicDetail;

public class TopicDetailBinding extends TopicCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, so mapBindings can place views that
        // have no binding tag; the slots start at 5, after the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.cover, 6);
        sViewsWithIds.put(R.id.content_zone_header, 7);
        sViewsWithIds.put(R.id.content_zone, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.intro_zone, 10);
        sViewsWithIds.put(R.id.topic_detail_list_container, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SimpleDraweeView iconImage;

    @NonNull
    private final TextView digestText;

    public TopicDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0-4 are tagged (root, title, English title, icon, digest) and 5-12 come from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    private TopicDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor takes these views in its own fixed order; each index here
        // must match both the tag numbering and the id table above.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.view.View) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[11]);
        // Only tagged views get their tags cleared; views found by id keep their tags.
        this.enTitleView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.iconImage.setTag(null);
        this.digestText = (android.widget.TextView) bindings[4];
        this.digestText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x4 is the invalidate-all bit because 0x1 and 0x2 belong to the two variables;
            // the 0x6 mask in executeBindings combines it with the topic bit.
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
        // Id 2 routes to setHeaderTitle and id 15 to setTopicDetail; any other id returns false.
        if (2 == variableId) {
            setHeaderTitle((String) variable);
        } else if (15 == variableId) {
            setTopicDetail((TopicDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderTitle(@Nullable String HeaderTitle) {
        // Only stores the value in the inherited mSubtitle field: no dirty bit is set, no rebind
        // is requested, and executeBindings here does not read it.
        this.mSubtitle = HeaderTitle;
    }

    public void setTopicDetail(@Nullable TopicDetail TopicDetail) {
        this.mTopicDetail = TopicDetail;
        synchronized (this) {
            // 0x2 is the topic bit that the 0x6 mask in executeBindings checks.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them inside the lock so a setTopicDetail
            // call made during binding schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String topicDetailIcon = null;
        android.net.Uri iconUri = null;
        java.lang.String topicDetailDigest = null;
        java.lang.String topicDetailEnTitle = null;
        com.draledor.travel.api.model.TopicDetail topicDetail = this.mTopicDetail;
        boolean topicDetailIconIsEmpty = false;
        java.lang.String topicDetailTitle = null;
        android.net.Uri topicDetailIconUri = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null topicDetail leaves all four strings null: the three texts are cleared and the
            // icon gets Uri.parse("").
            if (topicDetail != null) {
                // read topicDetail.icon
                topicDetailIcon = topicDetail.getIcon();
                // read topicDetail.digest
                topicDetailDigest = topicDetail.getDigest();
                // read topicDetail.enTitle
                topicDetailEnTitle = topicDetail.getEnTitle();
                // read topicDetail.title
                topicDetailTitle = topicDetail.getTitle();
            }


            topicDetailIconIsEmpty = android.text.TextUtils.isEmpty(topicDetailIcon);
            if ((dirtyFlags & 0x6L) != 0) {
                if (topicDetailIconIsEmpty) {
                    // 0x10 marks an empty icon and 0x8 a non-empty one; only 0x8 allows the real
                    // Uri.parse, so an icon "x" is parsed while "" or null is not.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // read Uri.parse(topicDetail.icon)
            topicDetailIconUri = android.net.Uri.parse(topicDetailIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read TextUtils.isEmpty(topicDetail.icon) ? Uri.parse("") : Uri.parse(topicDetail.icon)
            iconUri = topicDetailIconIsEmpty ? android.net.Uri.parse("") : topicDetailIconUri;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on the first pass or after setTopicDetail, when the 0x6 mask matched.
            TextViewBindingAdapter.setText(this.enTitleView, topicDetailEnTitle);
            this.iconImage.setImageURI(iconUri);
            TextViewBindingAdapter.setText(this.digestText, topicDetailDigest);
            TextViewBindingAdapter.setText(this.titleView, topicDetailTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount 0), so no field change ever triggers a
        // rebind.
        return false;
    }
}
