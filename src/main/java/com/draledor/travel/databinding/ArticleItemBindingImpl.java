/*
 * Binds one Article to a list item made of a root layout and six content views: cover image, label
 * image, title, tag line, photo count and video duration. Setting the article ORs bit 0x1 into a
 * shared dirty word under a lock and asks for a rebind, and invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears that word, reads the article's fields once, derives
 * texts, URIs and visibilities, and writes them to the views. The views are resolved once in the
 * constructor from a seven-slot array and kept for the binding's life.
 */
package com.draledor.travel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ArticleItemBindingImpl extends TopicDetailOneBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null because the layout has no included layouts and no views found by
        // id alone, so every slot of the binding array comes from a view tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView labelImage;

    public ArticleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots. Slot 0 is the root layout, slot 6 is the label image, and
        // slots 1 to 5 go to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArticleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched. Each cast must match the view
        // type at its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each resolved view has its binding tag cleared, so the tag is not left on the view for
        // other code to read.
        this.cover.setTag(null);
        this.photoCount.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.labelImage.setTag(null);
        this.tags.setTag(null);
        this.title.setTag(null);
        this.videoDuration.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first binding pass can write
        // to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones initial value rather than ORing into it.
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests.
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
        // Only id 9 is accepted. A value that is not an Article throws ClassCastException, and any
        // other id returns false to show it was ignored.
        if (9 == variableId) {
            setArticle((com.draledor.travel.api.model.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable com.draledor.travel.api.model.Article Article) {
        // The field is written before the flag, so a pass triggered by this call reads the new
        // article.
        this.article = Article;
        synchronized(this) {
            // ORing keeps bits that are already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is nothing to react to and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and cleared under the same lock the setters use. A setter call during
        // binding therefore marks a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int articlePhotoCount = 0;
        java.lang.String articleTitle = null;
        java.lang.String durationMinutesSecondsArticleVideoLengthString = null;
        int articleVideoLength = 0;
        java.lang.String articleImage = null;
        android.net.Uri articleImageParse = null;
        android.net.Uri articleImageUri = null;
        int videoDurationVisibility = 0;
        int photoCountVisibility = 0;
        java.lang.String tagString = null;
        java.lang.String articleTag = null;
        boolean labelImageEmpty = false;
        java.lang.String articlePhotoId = null;
        boolean videoIdEmpty = false;
        boolean imageEmpty = false;
        java.lang.String articleLabelImage = null;
        java.lang.String articleVideoId = null;
        boolean photoIdEmpty = false;
        android.net.Uri articleLabelImageParse = null;
        android.net.Uri articleLabelImageUri = null;
        com.draledor.travel.api.model.Article article = this.article;
        java.lang.String photoCountString = null;
        int tagsVisibility = 0;

        // Mask 0x3 means the article changed or a full rebind was asked for. With a null article,
        // every string stays null and both numbers stay 0, so each emptiness check is true.
        if ((dirtyFlags & 0x3L) != 0) {


                if (article != null) {
                    articleVideoId = article.getVideoId();
                    articleImage = article.getImage();
                    articlePhotoId = article.getPhotoId();
                    articleTitle = article.getTitle();
                    articleVideoLength = article.getVideoLength();
                    articleTag = article.getTag();
                    articlePhotoCount = article.getPhotoCount();
                    articleLabelImage = article.getLabelImage();
                }

                videoIdEmpty = android.text.TextUtils.isEmpty(articleVideoId);
                imageEmpty = android.text.TextUtils.isEmpty(articleImage);
                photoIdEmpty = android.text.TextUtils.isEmpty(articlePhotoId);
                durationMinutesSecondsArticleVideoLengthString = com.draledor.travel.core.helper.DurationFormat.formatMinutesSeconds(articleVideoLength);
                // For example, a count of 12 gives "12张", and a null article gives "0张".
                photoCountString = articlePhotoCount + "张";
                labelImageEmpty = android.text.TextUtils.isEmpty(articleLabelImage);

            if((dirtyFlags & 0x3L) != 0) {
                // Local bit 0x10 records a non-empty image so that the Uri.parse below runs only
                // on a real string. Bit 0x20 marks an empty image.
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

                // For example, "beach,food,night" becomes "beach | food | night", and a null tag
                // leaves the text null.
                tagString = articleTag != null ? articleTag.replace(",", " | ") : null;
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIdEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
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

                // For example, a video id that is null or "" gives GONE, and "v1" gives VISIBLE.
                // The photo id follows the same rule for the count.
                videoDurationVisibility = videoIdEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                photoCountVisibility = photoIdEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the tags are only shown when the article has neither a video nor photos
                boolean hasMedia = !videoIdEmpty || !photoIdEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasMedia) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // For example, no video id but photo id "p7" makes hasMedia true, so the tags are
                // GONE while the photo count is VISIBLE.
                tagsVisibility = hasMedia ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x10L) != 0) {
                // Uri.parse throws NullPointerException on null, so it runs only when bit 0x10
                // confirmed a non-empty image.
                articleImageParse = android.net.Uri.parse(articleImage);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                articleLabelImageParse = android.net.Uri.parse(articleLabelImage);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // An empty source maps to Uri.parse(""), an empty Uri rather than null, before it
                // reaches setImageURI.
                articleImageUri = imageEmpty ? android.net.Uri.parse("") : articleImageParse;
                articleLabelImageUri = labelImageEmpty ? android.net.Uri.parse("") : articleLabelImageParse;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written together, and only when a 0x3 bit was set. A pass with neither
            // bit leaves the views untouched.
            this.cover.setImageURI(articleImageUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.photoCount, photoCountString);
            this.photoCount.setVisibility(photoCountVisibility);
            this.labelImage.setImageURI(articleLabelImageUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tags, tagString);
            this.tags.setVisibility(tagsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoDuration, durationMinutesSecondsArticleVideoLengthString);
            this.videoDuration.setVisibility(videoDurationVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
