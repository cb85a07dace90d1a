/*
 * Defines the binding type for the activity_topic_cover layout. It holds ten view references fixed
 * at construction, plus two bindable variables, a TopicDetail and a subtitle string, for a
 * concrete subclass to fill. The static inflate methods inflate that layout through
 * DataBindingUtil and return the result as this type.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.TopicDetail;

public abstract class TopicCoverBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout contentContainer;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final android.view.View contentZoneHeader;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.RelativeLayout contentZone;
    @NonNull
    public final android.widget.FrameLayout bottomBar;
    @NonNull
    public final android.widget.FrameLayout introZone;
    @NonNull
    public final android.widget.TextView enTitleView;
    // variables
    @Bindable
    protected TopicDetail mTopicDetail;
    @Bindable
    protected String mSubtitle;

    /**
     * A subclass passes the views in this parameter order, which differs from the field order
     * above. Each argument is stored unchanged in the public field of the same name.
     */
    protected TopicCoverBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout bottomBar
        , android.widget.RelativeLayout contentContainer
        , android.widget.RelativeLayout contentZone
        , android.view.View contentZoneHeader
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , android.view.View divider
        , android.widget.TextView enTitleView
        , android.widget.FrameLayout introZone
        , android.widget.TextView titleView
        , android.widget.FrameLayout contentFrame
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.contentZoneHeader = contentZoneHeader;
        this.divider = divider;
        this.contentZone = contentZone;
        this.bottomBar = bottomBar;
        this.introZone = introZone;
        this.enTitleView = enTitleView;
    }
    /**
     * Returns the TopicDetail last stored in mTopicDetail, which is null until one is set.
     */
    @Nullable
    public TopicDetail getTopicDetail() {
        return mTopicDetail;
    }
    /**
     * Uses DataBindingUtil's default DataBindingComponent. root and attachToRoot have the same
     * meaning as in LayoutInflater.
     */
    @NonNull
    public static TopicCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds when the binding created for R.layout.activity_topic_cover is this type or a
     * subclass of it.
     */
    @NonNull
    public static TopicCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TopicCoverBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_topic_cover, root, attachToRoot, bindingComponent);
    }
}
