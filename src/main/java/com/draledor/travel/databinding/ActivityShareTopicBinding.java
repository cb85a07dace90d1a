/*
 * Declares the abstract binding behind the share-topic layout: final references to its bottom
 * share area, a Fresco cover image, logo, divider, a RelativeLayout and four text views, plus one
 * bindable TopicDetail. A subclass supplies the views through the protected constructor and
 * implements setTopicDetail. Unlike a binding that leaves field changes to its subclass, this one
 * fixes onFieldChange to false and offers no getter for its variable.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base type for the activity_share_topic layout; TopicHeaderBinding does the binding.
 */
public abstract class ActivityShareTopicBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout bottomShareZone;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.widget.RelativeLayout linearLayout2;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView enTitleText;

    @NonNull
    public final android.widget.TextView digestText;

    @NonNull
    public final android.widget.TextView currentDateText;

    /**
     * Never assigned here, so it stays null until a subclass sets it; with no getter, callers
     * cannot read it back through this type.
     */
    @Bindable
    protected com.draledor.travel.api.model.TopicDetail mTopicDetail;

    /**
     * The four TextView parameters share a type, so swapping two still compiles but fills the
     * wrong field; order must match the declaration.
     */
    protected ActivityShareTopicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.RelativeLayout bottomShareZone,
        android.view.View divider,
        com.facebook.drawee.view.SimpleDraweeView coverImage,
        android.widget.RelativeLayout linearLayout2,
        android.widget.ImageView logo,
        android.widget.TextView titleText,
        android.widget.TextView enTitleText,
        android.widget.TextView digestText,
        android.widget.TextView currentDateText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomShareZone = bottomShareZone;
        this.divider = divider;
        this.coverImage = coverImage;
        this.linearLayout2 = linearLayout2;
        this.logo = logo;
        this.titleText = titleText;
        this.enTitleText = enTitleText;
        this.digestText = digestText;
        this.currentDateText = currentDateText;
    }

    public abstract void setTopicDetail(@Nullable com.draledor.travel.api.model.TopicDetail topicDetail);

    /**
     * No observable fields are tracked in this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that a field change needs no rebind.
        return false;
    }

    @NonNull
    public static ActivityShareTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the inflated activity_share_topic binding to this type.
        return DataBindingUtil.<ActivityShareTopicBinding>inflate(inflater, com.draledor.travel.R.layout.activity_share_topic, root, attachToRoot, bindingComponent);
    }
}
