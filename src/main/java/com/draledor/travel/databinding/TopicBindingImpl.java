/*
 * Concrete binding for the adapter_topic row. The constructor maps the inflated view tree into an
 * array, takes the root layout and the cover from it, and marks the binding dirty. The topic can
 * be set through setVariable or setTopic, but it is only stored. executeBindings clears the dirty
 * flags without touching any view, so something outside this binding has to load the cover.
 */
package com.draledor.travel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The adapter_topic row. The cover is found by id and loaded by TopicAdapter; the topic is only held.
 */
public class TopicBindingImpl extends TopicBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the cover's view id into slot 1 of the array that mapBindings fills; slot 0 holds
        // the root layout.
        sViewsWithIds.put(com.draledor.travel.R.id.cover, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TopicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the cover, which matches the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TopicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses only bit 0x1, and any non-zero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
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
        // 15 is the generated id of the topic variable. Any other id returns false and leaves the
        // binding unchanged.
        if (15 == variableId) {
            setTopic((com.draledor.travel.api.model.Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopic(@Nullable com.draledor.travel.api.model.Topic Topic) {
        // Sets no dirty flag and requests no rebind, because executeBindings has no view that
        // depends on the topic.
        this.mTopic = Topic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions: the topic is not bound to a view.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
