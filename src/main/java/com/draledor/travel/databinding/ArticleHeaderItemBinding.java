/*
 * Concrete binding for the article header item: it shows the article's cover image and title.
 * setArticle stores the article, marks a dirty bit and requests a rebind. executeBindings later
 * takes a snapshot of the flags, clears them, reads the article's image and title, and pushes a
 * Uri and the text into the two views. The dirtyFlags field is shared between the setter and the
 * binding pass and is guarded by synchronizing on this. The constructor must run invalidateAll
 * last so the first pass binds every view.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.draledor.travel.api.model.Article;

public class ArticleHeaderItemBinding extends AdapterArticleHeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the "rebind
     * everything" bit.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    private final android.widget.TextView titleText;

    public ArticleHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views by their binding tags: index 0 is the root, 1 the cover
        // image and 2 the title. There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private ArticleHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag so the view's tag is free once the view has been mapped.
        this.rootLayout.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means "rebind everything" and bit 0x1 means "article changed".
            // executeBindings tests the mask 0x3, so either bit triggers a full update.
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
        // Id 9 is the same id that setArticle passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (9 == variableId) {
            setArticle((Article) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(@Nullable com.draledor.travel.api.model.Article Article) {
        this.article = Article;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9 before the rebind request, which is coalesced with any
        // other pending rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them inside the lock. A setArticle call
            // that arrives during the pass sets fresh bits and schedules the next pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.net.Uri articleImageIsEmptyAndroidNetUriParseEmpty = null;
        com.draledor.travel.api.model.Article article = this.article;
        boolean articleImageIsEmpty = false;
        android.net.Uri articleImageAndroidNetUriParse = null;
        java.lang.String articleImage = null;
        java.lang.String articleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null article leaves the image and title null: the title text is then set to null,
            // and because isEmpty(null) is true the cover gets Uri.parse("").
            if (article != null) {
                // read article.image
                articleImage = article.getImage();
                // read article.title
                articleTitle = article.getTitle();
            }


            // read TextUtils.isEmpty(article.image)
            articleImageIsEmpty = TextUtils.isEmpty(articleImage);
            if ((dirtyFlags & 0x3L) != 0) {
                if (articleImageIsEmpty) {
                    // 0x8 records an empty image and 0x4 a non-empty one. Only 0x4 lets Uri.parse
                    // run on the real string; for example, "" sets 0x8 and the cover then gets
                    // Uri.parse("").
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // read Uri.parse(article.image)
            articleImageAndroidNetUriParse = android.net.Uri.parse(articleImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read TextUtils.isEmpty(article.image) ? Uri.parse("") : Uri.parse(article.image)
            articleImageIsEmptyAndroidNetUriParseEmpty = articleImageIsEmpty ? android.net.Uri.parse("") : articleImageAndroidNetUriParse;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are touched only when the article or invalidate-all bit was set, which
            // keeps the pass from redrawing anything when nothing has changed.
            this.coverImage.setImageURI(articleImageIsEmptyAndroidNetUriParseEmpty);
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so no field change ever asks
        // for a rebind.
        return false;
    }
}
