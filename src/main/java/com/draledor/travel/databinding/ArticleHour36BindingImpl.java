/*
 * Binds one ArticleHour36 model to a FrameLayout-rooted view tree with a cover image and four text
 * views. The tree also holds a LinearLayout and a RecyclerView that are looked up by id but never
 * written here. setArticle or setVariable store the model, set a dirty bit and request a rebind,
 * and the base class later runs executeBindings, which reads the model once and pushes its fields
 * into the views. The mDirtyFlags word is the only state shared between the setters and
 * executeBindings, and it is touched only while holding the binding's own lock.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.draledor.travel.R;

public class ArticleHour36BindingImpl extends ArticleHour36Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are view ids and values are indexes into the bindings array, so these two views
        // without binding expressions land after the six bound ones.
        sViewsWithIds.put(R.id.article_container, 6);
        sViewsWithIds.put(R.id.site_grid, 7);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ArticleHour36BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, cover 1, titleView 2, timeView 3, cityView 4, descriptionView 5, then
        // the two views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings, and the cast order must match the slot indexes:
     * slot 1 becomes cover, 2 titleView, 3 timeView, 4 cityView, 5 descriptionView, 6 the
     * container and 7 the grid.
     */
    private ArticleHour36BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already found these views by their layout tags, so the tags are cleared
        // here.
        this.cover.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        this.cityView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full pass, so the views start out showing the state for a null
        // model.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, the full-refresh bit, and every write in executeBindings
     * is gated on the 0x3 mask, so this alone refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll until executeBindings clears the flags.
     */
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
     * Only variable id 9 is accepted and forwarded to setArticle, and any other id returns false
     * without changing state. A value that is not an ArticleHour36 makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setArticle((com.draledor.travel.api.model.ArticleHour36) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so a pass triggered by the flag reads the new
     * object. requestRebind schedules the update instead of binding at once, so several calls in a
     * row collapse into one pass.
     */
    @Override
    public void setArticle(@Nullable com.draledor.travel.api.model.ArticleHour36 article) {
        this.article = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No local fields are observed, so this always reports no change, and updates arrive only
     * through setArticle or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copying and clearing the flags inside one lock means a setter running during this pass sets
     * a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.ArticleHour36 article = this.article;
        java.lang.String articleCity = null;
        java.lang.String articleEditTime = null;
        java.lang.String articleImage = null;
        boolean articleImageIsEmpty = false;
        java.lang.String articleTitle = null;
        java.lang.String articleDescribe = null;

        // Bit 0x1 (model replaced) or 0x2 (full refresh) triggers the reads. With a null model
        // every string stays null and the image test sees an empty value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.city
                    articleCity = article.getCity();
                    // read article.image
                    articleImage = article.getImage();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.describe
                    articleDescribe = article.getDescribe();
                    // read article.editTime
                    articleEditTime = article.getEditTime();
                }
                // read TextUtils.isEmpty(article.image)
                articleImageIsEmpty = android.text.TextUtils.isEmpty(articleImage);
            // Marks the branch taken, 0x8 for an empty image and 0x4 for a non-empty one, and only
            // 0x4 gates the Uri.parse call below.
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
        // A null or empty image string gives Uri.parse(""), otherwise the parsed image. For
        // example a null image makes isEmpty true, so the cover receives Uri.parse("").
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(article.image) ? Uri.parse("") : Uri.parse(article.image)
                articleImageIsEmptyAndroidNetUriParseEmpty = articleImageIsEmpty ? android.net.Uri.parse("") : articleImageAndroidNetUriParse;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cover.setImageURI(articleImageIsEmptyAndroidNetUriParseEmpty);
            // Field-to-view pairing: timeView shows editTime, cityView shows city, descriptionView
            // shows describe and titleView shows title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, articleEditTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityView, articleCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, articleDescribe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
