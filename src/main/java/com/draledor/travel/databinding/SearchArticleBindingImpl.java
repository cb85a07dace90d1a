/*
 * Fills an adapter_search_article row from an Article with a cover image, title, publish date, a
 * photo count with a suffix, and video and photo icons that are shown or hidden. setArticle or
 * setVariable set dirty bit 0x1 and invalidateAll sets 0x2. executeBindings consumes the flags
 * once per pass, computing every value before it writes any view. Image, video id and photo id are
 * each tested with TextUtils.isEmpty, so null and "" are handled alike.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class SearchArticleBindingImpl extends SearchArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * The base class has no field for this view, so only this class holds it and sets its text and
     * visibility.
     */
    @NonNull
    private final android.widget.TextView photoCountText;

    public SearchArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, coverImage 1, titleText 2, publishDateText 3, videoIcon 4,
        // photoIcon 5 and photoCountText 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the slot layout, so videoIcon and photoIcon come from slots 4 and 5
     * even though they are the first constructor arguments.
     */
    private SearchArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.videoIcon.setTag(null);
        this.photoIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoCountText = (android.widget.TextView) bindings[6];
        this.photoCountText.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.publishDateText.setTag(null);
        setRootTag(root);
        // Queues a full pass, so a row bound before any model is set shows null texts, hidden
        // icons and the count text for zero.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x2 alone, which passes every 0x3 check in executeBindings.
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
     * Only variable id 9 is accepted and sent to setArticle, and other ids return false. An object
     * of another type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setArticle((com.draledor.travel.api.model.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is assigned before bit 0x1 is set under the lock, and requestRebind defers the
     * view update to the next pass.
     */
    @Override
    public void setArticle(@Nullable com.draledor.travel.api.model.Article article) {
        this.mArticle = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a setter that runs mid-pass
     * triggers another pass instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.Article article = mArticle;
        int articlePhotoCount = 0;
        java.lang.String articlePublishDate = null;
        java.lang.String articleVideoId = null;
        java.lang.String photoCountString = null;
        java.lang.String articleTitle = null;
        boolean articleVideoIdNotEmpty = false;
        boolean articleImageNotEmpty = false;
        java.lang.String articlePhotoId = null;
        boolean articlePhotoIdNotEmpty = false;
        java.lang.String articleImage = null;
        int photoCountTextVisibility = 0;
        int photoIconVisibility = 0;
        int videoIconVisibility = 0;

        // Bit 0x1 or 0x2 triggers the reads. With a null article the strings stay null and
        // photoCount stays 0, so the count text becomes "0" followed by the suffix. A count of 12
        // gives "12" plus the suffix.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.videoId
                    articleVideoId = article.getVideoId();
                    // read article.image
                    articleImage = article.getImage();
                    // read article.photoId
                    articlePhotoId = article.getPhotoId();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.photoCount
                    articlePhotoCount = article.getPhotoCount();
                    // read article.publishDate
                    articlePublishDate = article.getPublishDate();
                }
                // read !TextUtils.isEmpty(article.videoId)
                articleVideoIdNotEmpty = !android.text.TextUtils.isEmpty(articleVideoId);
                // read !TextUtils.isEmpty(article.image)
                articleImageNotEmpty = !android.text.TextUtils.isEmpty(articleImage);
                // read !TextUtils.isEmpty(article.photoId)
                articlePhotoIdNotEmpty = !android.text.TextUtils.isEmpty(articlePhotoId);
                // read article.photoCount + "张"
                photoCountString = (articlePhotoCount) + ("张");
            // Marks the image branch, 0x10 when an image string is present and 0x20 when not, and
            // 0x10 alone lets Uri.parse run below.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleImageNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleVideoIdNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(articlePhotoIdNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !TextUtils.isEmpty(article.videoId) ? View.VISIBLE : View.GONE
                videoIconVisibility = articleVideoIdNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !TextUtils.isEmpty(article.photoId) ? View.VISIBLE : View.GONE
                photoCountTextVisibility = articlePhotoIdNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !TextUtils.isEmpty(article.photoId) ? View.VISIBLE : View.GONE
                photoIconVisibility = articlePhotoIdNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        android.net.Uri articleImageAndroidNetUriParse = null;
        // Parsing happens only on the non-empty branch, so Uri.parse never sees a null image here.
        if ((dirtyFlags & 0x10L) != 0) {

                // read Uri.parse(article.image)
                articleImageAndroidNetUriParse = android.net.Uri.parse(articleImage);
        }
        android.net.Uri articleImageUri = null;
        // For example, image null gives not-empty false and the cover gets Uri.parse(""), while
        // image "a" gives the parsed "a".
        if ((dirtyFlags & 0x3L) != 0) {

                // read !TextUtils.isEmpty(article.image) ? Uri.parse(article.image) : Uri.parse("")
                articleImageUri = articleImageNotEmpty ? articleImageAndroidNetUriParse : android.net.Uri.parse("");
        }
        // The count text is set even when it is hidden, so an article with an empty photoId still
        // holds its count string while GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The video icon follows videoId, while both the photo icon and the count text follow
            // photoId, not photoCount.
            this.videoIcon.setVisibility(videoIconVisibility);
            this.photoIcon.setVisibility(photoIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.photoCountText, photoCountString);
            this.photoCountText.setVisibility(photoCountTextVisibility);
            this.coverImage.setImageURI(articleImageUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishDateText, articlePublishDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
