/*
 * Binds one Article to the topic-detail item: main image, label image, title, tag line, photo
 * count and video duration. setArticle stores the article, ORs bit 0x1 into the shared dirty word
 * under a lock and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the word, reads the article once when either bit is set, derives texts, URIs
 * and visibilities, and writes them to the views. The tag line's text is set, but its visibility
 * is left as the layout has it.
 */
package com.draledor.travel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TopicDetailThreeBindingImpl extends TopicDetailThreeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id table, all seven slots come from views tagged for
        // binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView labelImage;

    public TopicDetailThreeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and slot 6 is the label image. Slots 1 to 5 are cast and
        // handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopicDetailThreeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each resolved view has its binding tag cleared so that the tag is not left on the view.
        this.image.setTag(null);
        this.photoCount.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.labelImage.setTag(null);
        this.tags.setTag(null);
        this.title.setTag(null);
        this.videoDuration.setTag(null);
        setRootTag(root);
        // This runs after every view field is assigned, so the first pass can write to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value. Bit 0x2 falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidateAll call until executeBindings clears
            // the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, and it is cast to Article. Other ids return false.
        if (9 == variableId) {
            setArticle((com.draledor.travel.api.model.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable com.draledor.travel.api.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // ORing keeps pending bits, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the setter's lock, so an article set during a
            // pass causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTitle = null;
        java.lang.String durationMinutesSecondsArticleVideoLengthString = null;
        int articleVideoLength = 0;
        java.lang.String articleImage = null;
        android.net.Uri articleImageParse = null;
        android.net.Uri articleImageUri = null;
        java.lang.String tagString = null;
        java.lang.String articleTag = null;
        boolean labelImageEmpty = false;
        java.lang.String articlePhotoId = null;
        boolean videoIdEmpty = false;
        boolean imageEmpty = false;
        int photoCountVisibility = 0;
        java.lang.String articleLabelImage = null;
        java.lang.String articleVideoId = null;
        boolean photoIdEmpty = false;
        android.net.Uri articleLabelImageParse = null;
        android.net.Uri articleLabelImageUri = null;
        com.draledor.travel.api.model.Article article = this.mArticle;
        int photoCount = 0;
        java.lang.String photoCountString = null;
        int videoDurationVisibility = 0;

        // With a null article, the strings stay null and the numbers stay 0, so both badges end up
        // GONE and both images get an empty Uri.
        if ((dirtyFlags & 0x3L) != 0) {


                if (article != null) {
                    articleVideoId = article.getVideoId();
                    articleImage = article.getImage();
                    articlePhotoId = article.getPhotoId();
                    articleTitle = article.getTitle();
                    articleVideoLength = article.getVideoLength();
                    articleTag = article.getTag();
                    photoCount = article.getPhotoCount();
                    articleLabelImage = article.getLabelImage();
                }

                videoIdEmpty = android.text.TextUtils.isEmpty(articleVideoId);
                imageEmpty = android.text.TextUtils.isEmpty(articleImage);
                photoIdEmpty = android.text.TextUtils.isEmpty(articlePhotoId);
                durationMinutesSecondsArticleVideoLengthString = com.draledor.travel.core.helper.DurationFormat.formatMinutesSeconds(articleVideoLength);
                // For example, a count of 5 gives "5张", and a null article gives "0张".
                photoCountString = photoCount + "张";
                labelImageEmpty = android.text.TextUtils.isEmpty(articleLabelImage);

            if((dirtyFlags & 0x3L) != 0) {
                // Local bit 0x10 marks a non-empty image so that the parse below only sees a real
                // string. Bit 0x40 plays the same role for the label image.
                if(imageEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(labelImageEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // For example, "museum,park" becomes "museum | park", and a null tag gives null
                // text.
                tagString = articleTag != null ? articleTag.replace(",", " | ") : null;
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIdEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(photoIdEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // For example, a video id of null or "" gives GONE and "v3" gives VISIBLE. The
                // photo id controls the count in the same way.
                videoDurationVisibility = videoIdEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                photoCountVisibility = photoIdEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x10L) != 0) {
                // Uri.parse throws on null, which is why it runs only when the non-empty bit is
                // set.
                articleImageParse = android.net.Uri.parse(articleImage);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                articleLabelImageParse = android.net.Uri.parse(articleLabelImage);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // An empty source becomes Uri.parse(""), so setImageURI never receives null from
                // this method.
                articleImageUri = imageEmpty ? android.net.Uri.parse("") : articleImageParse;
                articleLabelImageUri = labelImageEmpty ? android.net.Uri.parse("") : articleLabelImageParse;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.image.setImageURI(articleImageUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.photoCount, photoCountString);
            this.photoCount.setVisibility(photoCountVisibility);
            this.labelImage.setImageURI(articleLabelImageUri);
            // Only the tag text is written here, and the tags view's visibility is never changed
            // in this class.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tags, tagString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoDuration, durationMinutesSecondsArticleVideoLengthString);
            this.videoDuration.setVisibility(videoDurationVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
