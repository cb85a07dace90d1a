/*
 * Concrete binding for the article list row. It shows the cover image, an optional label image, a
 * type icon that marks a photo or a video article, a media summary line and the title. setArticle
 * marks bit 0x1 and requests a rebind. executeBindings takes a snapshot of the flags, reads the
 * article, and uses further local flag bits to decide which Uri.parse calls and which videoId read
 * are needed. It then writes every view in one block. dirtyFlags is shared with the setter under a
 * lock, and the constructor ends with invalidateAll so the first pass binds everything.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Article;

public class ArticleItemBinding extends AdapterArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView typeIcon;


    public ArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are mapped: 0 root, 1 cover, 2 title, 3 label image, 4 type icon and 5
        // time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes cover, label, time and title in that order, so the indices
        // passed are 1, 3, 5 and 2.
        super(bindingComponent, root, 0
              , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
              , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[2]);
        this.coverImage.setTag(null);
        this.labelImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[4];
        this.typeIcon.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. With the setter's 0x1 it makes up the 0x3 mask that
            // gates the whole binding pass.
            dirtyFlags = 0x2L;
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
        // Id 9 is the article variable, which matches the id setArticle notifies.
        if (9 == variableId) {
            setArticle((Article) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(@Nullable Article Article) {
        this.article = Article;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock so changes made during
            // the pass start a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.net.Uri articleImageUri = null;
        android.graphics.drawable.Drawable typeIconDrawable = null;
        java.lang.String mediaSummary = null;
        int typeIconVisibility = 0;
        java.lang.String articleLabelImage = null;
        int labelImageVisibility = 0;
        android.net.Uri articleLabelImageUri = null;
        com.draledor.travel.api.model.Article article = this.article;
        java.lang.String articleVideoId = null;
        java.lang.String articleTitle = null;
        boolean videoIdEmpty = false;
        boolean labelImageEmpty = false;
        boolean imageEmpty = false;
        boolean photoIdEmpty = false;
        java.lang.String articleImage = null;
        java.lang.String articlePhotoId = null;
        android.net.Uri articleLabelImageParse = null;
        boolean typeIconShown = false;
        boolean articlePhotoIdNotEmpty = false;
        android.net.Uri articleImageParse = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null article all four strings stay null, so each is treated as empty below.
            // The summary is still computed from the null article by
            // TextFormatter.getMediaSummary.
            if (article != null) {
                // read article.image
                articleImage = article.getImage();
                // read article.photoId
                articlePhotoId = article.getPhotoId();
                // read article.title
                articleTitle = article.getTitle();
                // read article.labelImage
                articleLabelImage = article.getLabelImage();
            }
            // read TextFormatter.getMediaSummary(article)
            mediaSummary = com.draledor.travel.core.helper.TextFormatter.getMediaSummary(article);


            // read TextUtils.isEmpty(article.image)
            imageEmpty = TextUtils.isEmpty(articleImage);
            // read TextUtils.isEmpty(article.photoId)
            photoIdEmpty = TextUtils.isEmpty(articlePhotoId);
            // read TextUtils.isEmpty(article.labelImage)
            labelImageEmpty = TextUtils.isEmpty(articleLabelImage);
            if ((dirtyFlags & 0x3L) != 0) {
                if (imageEmpty) {
                    // 0x8 means empty image and 0x4 means non-empty; only 0x4 enables the
                    // Uri.parse of the image.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (labelImageEmpty) {
                    // An empty label image sets 0x80|0x200. A non-empty one sets 0x40|0x100, and
                    // only 0x40 enables parsing the label Uri.
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // read !TextUtils.isEmpty(article.photoId)
            articlePhotoIdNotEmpty = !photoIdEmpty;
            // read TextUtils.isEmpty(article.labelImage) ? View.GONE : View.VISIBLE
            labelImageVisibility = ((labelImageEmpty) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0x3L) != 0) {
                if (articlePhotoIdNotEmpty) {
                    // A present photoId sets 0x20|0x800. A missing one sets 0x10|0x400, and 0x10
                    // is what later triggers reading videoId.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }

            // read !TextUtils.isEmpty(article.photoId) ? @drawable/ic_topic_label_img : @drawable/ic_topic_label_video
            typeIconDrawable = ((articlePhotoIdNotEmpty) ? (getDrawableFromResource(this.typeIcon, R.drawable.ic_topic_label_img)) : (getDrawableFromResource(this.typeIcon, R.drawable.ic_topic_label_video)));

        }

        // read !TextUtils.isEmpty(article.videoId)
        if ((dirtyFlags & 0x10L) != 0) {

            // Reached only when photoId is empty, so videoId is read only to decide whether a
            // video article still needs the icon.
            if (article != null) {
                // read article.videoId
                articleVideoId = article.getVideoId();
            }


            // read TextUtils.isEmpty(article.videoId)
            videoIdEmpty = TextUtils.isEmpty(articleVideoId);
            // Example: photoId empty and videoId "v" gives typeIconShown true and the video
            // drawable.
            typeIconShown = !videoIdEmpty;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // read Uri.parse(article.image)
            articleImageParse = android.net.Uri.parse(articleImage);
        }

        // Parses the label only when it is non-empty, which avoids Uri.parse on a null string.
        if ((dirtyFlags & 0x40L) != 0) {

            // read Uri.parse(article.labelImage)
            articleLabelImageParse = android.net.Uri.parse(articleLabelImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read TextUtils.isEmpty(article.image) ? Uri.parse("") : Uri.parse(article.image)
            articleImageUri = imageEmpty ? android.net.Uri.parse("") : articleImageParse;
            // the type icon shows when the article has a photo or a video
            if (articlePhotoIdNotEmpty) {
                // A present photoId forces the icon visible. Because 0x10 was not set in that
                // case, videoId was never read and typeIconShown was still false up to this point.
                typeIconShown = true;
            }
            // read TextUtils.isEmpty(article.labelImage) ? Uri.parse("") : Uri.parse(article.labelImage)
            articleLabelImageUri = labelImageEmpty ? android.net.Uri.parse("") : articleLabelImageParse;
            if ((dirtyFlags & 0x3L) != 0) {
                if (typeIconShown) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // Example: photoId and videoId both empty leaves typeIconShown false, so the icon is
            // GONE while still holding the video drawable.
            typeIconVisibility = typeIconShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written together whenever the 0x3 mask matched, so all of them stay in
            // step with the same article snapshot.
            this.coverImage.setImageURI(articleImageUri);
            this.labelImage.setVisibility(labelImageVisibility);
            this.labelImage.setImageURI(articleLabelImageUri);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.typeIcon, typeIconDrawable);
            this.typeIcon.setVisibility(typeIconVisibility);
            TextViewBindingAdapter.setText(this.timeText, mediaSummary);
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so field changes never cause a
        // rebind.
        return false;
    }
}
