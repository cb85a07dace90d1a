/*
 * Binds a Hour36Article to a ConstraintLayout row that holds one image and two text views, through
 * the SearchHour36Binding base type. setArticle or setVariable store the model and set a dirty
 * bit, and executeBindings later reads the title, city name and image and writes them to the
 * views. mDirtyFlags, read and written only under a lock on the binding, is the only state carried
 * between the setters and the binding pass.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class Hour36ArticleItemBinding extends SearchHour36Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public Hour36ArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views and no views found only by id, so mapBindings fills slots 0 to 3: root,
        // image, titleView and subtitleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must match the casts: slot 1 becomes image, 2 titleView and 3 subtitleView, while
     * slot 0 is kept here as the root.
     */
    private Hour36ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the row starts with null texts and an empty image URI.
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x2 is enough for a full refresh, because every view write
     * below is gated on the 0x3 mask.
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
     * Accepts only variable id 9, which goes to setArticle, and returns false for any other id. A
     * value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setArticle((com.draledor.travel.api.model.Hour36Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 only after the field is assigned, so the next pass sees the new model, and the
     * rebind is queued rather than run inline.
     */
    @Override
    public void setArticle(@Nullable com.draledor.travel.api.model.Hour36Article article) {
        this.article = article;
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
     * The flags are copied and zeroed under the lock, so a change made during this pass sets new
     * bits and schedules a further pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.Hour36Article article = this.article;
        java.lang.String articleCityName = null;
        java.lang.String articleImage = null;
        boolean articleImageIsEmpty = false;
        java.lang.String articleTitle = null;

        // Runs for bit 0x1 or 0x2. A null model leaves all three strings null, and
        // TextUtils.isEmpty then reports the image as empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.cityName
                    articleCityName = article.getCityName();
                    // read article.image
                    articleImage = article.getImage();
                    // read article.title
                    articleTitle = article.getTitle();
                }
                // read TextUtils.isEmpty(article.image)
                articleImageIsEmpty = android.text.TextUtils.isEmpty(articleImage);
            // Records the chosen branch, 0x8 for an empty image and 0x4 for a present one, and
            // only 0x4 leads to Uri.parse.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleImageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        android.net.Uri articleImageAndroidNetUriParse = null;
        if ((dirtyFlags & 0x4L) != 0) {

                // read Uri.parse(article.image)
                articleImageAndroidNetUriParse = android.net.Uri.parse(articleImage);
        }
        android.net.Uri articleImageIsEmptyAndroidNetUriParseEmpty = null;
        // For example, image "" gives isEmpty true and the image view gets Uri.parse(""), while a
        // non-empty string is parsed as given.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(article.image) ? Uri.parse("") : Uri.parse(article.image)
                articleImageIsEmptyAndroidNetUriParseEmpty = articleImageIsEmpty ? android.net.Uri.parse("") : articleImageAndroidNetUriParse;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setImageURI(articleImageIsEmptyAndroidNetUriParseEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
            // The subtitle shows the city name, not a second title field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, articleCityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
