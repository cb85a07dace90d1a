/*
 * Shows a Topic's medium cover image in the adapter_search_topic row. The constructor maps two
 * views, passes the cover view up to SearchTopicBinding, ties this binding to the root and marks
 * everything dirty. setTopic records a change and requests a rebind. executeBindings then reads
 * and clears mDirtyFlags under one lock and loads the cover.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a Topic's medium cover into the adapter_search_topic row.
 */
public class SearchTopicBindingImpl extends SearchTopicBinding  {

    /**
     * Both tables are null: the row includes no other layouts, and no view is looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SearchTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the cover view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so there are no observed fields and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which falls inside the 0x3 mask that
                // executeBindings checks, so the next pass redoes the cover.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work depends only on this binding's own
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted, the same id setTopic reports through notifyPropertyChanged; a
        // non-Topic value with that id fails the cast.
        if (15 == variableId) {
            setTopic((com.draledor.travel.api.model.Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.draledor.travel.api.model.Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            // Bit 0x1 marks the topic as changed; the reference is stored before the flag so the
            // rebind that follows sees the new Topic.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Snapshot then clear under the lock, so a setter called while binding marks a fresh
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.Topic topic = mTopic;
        java.lang.String topicMediumCover = null;
        boolean topicMediumCoverEmpty = false;
        android.net.Uri topicMediumCoverUri = null;

        // Example: a Topic whose getMediumCover returns null or an empty string, or a null Topic,
        // counts as empty, so 0x8 is set and coverImage gets Uri.parse(""); with a non-empty
        // cover, 0x4 is set and the parsed cover Uri is used.
        if ((dirtyFlags & 0x3L) != 0) {
            if (topic != null) {
                topicMediumCover = topic.getMediumCover();
            }
            topicMediumCoverEmpty = android.text.TextUtils.isEmpty(topicMediumCover);
            if (topicMediumCoverEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                topicMediumCoverUri = android.net.Uri.parse(topicMediumCover);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is set whenever 0x1 or 0x2 was pending, even if the cover string is
            // unchanged.
            this.coverImage.setImageURI(topicMediumCoverEmpty ? android.net.Uri.parse("") : topicMediumCoverUri);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
        flag 2 (0x4L): topic.mediumCover not empty
        flag 3 (0x8L): topic.mediumCover empty
    flag mapping end*/
}
