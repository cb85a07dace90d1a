/*
 * Concrete binding that shows an article's image and title. setArticle stores the article, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the lock, reads the article once, and fills both views whenever either
 * bit is set. Two derived bits, 0x4 and 0x8, record whether the image string was non-empty and
 * choose how the image Uri is built.
 */
package com.draledor.travel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The adapter_topic_detail_five row: the article's image and title.
 */
public class TopicDetailFiveBindingImpl extends TopicDetailFiveBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because every view in this layout is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TopicDetailFiveBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 image, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicDetailFiveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first rebind fills the views even if no article is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind everything" bit. It falls inside the 0x3 mask, so
                // executeBindings fills the views with a null article too.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated id of the article variable. Any other id returns false and leaves the
        // binding unchanged.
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
            // Bit 0x1 records that the article changed, and the lock keeps it from racing with the
            // flag reset in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 9 that the article changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together, so a change made during this pass triggers
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.Article article = this.mArticle;
        java.lang.String articleTitle = null;
        java.lang.String articleImage = null;
        boolean imageEmpty = false;
        android.net.Uri articleImageParse = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null article, both strings stay null, isEmpty(null) is true, and the
                // title is set to null.
                if (article != null) {
                    articleImage = article.getImage();
                    articleTitle = article.getTitle();
                }
                // Chooses exactly one derived bit. For example, an image of "a.jpg" adds 0x4, so
                // dirty 0x1 becomes 0x5 and the parse below runs.
                imageEmpty = android.text.TextUtils.isEmpty(articleImage);
            if (imageEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Parses only a non-empty image; an empty or null one never reaches Uri.parse.
        if ((dirtyFlags & 0x4L) != 0) {
                articleImageParse = android.net.Uri.parse(articleImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An empty image gets the fallback Uri instead of articleImageParse, which stays null
            // in that case.
            this.image.setImageURI(imageEmpty ? android.net.Uri.parse("") : articleImageParse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): article.image not empty
        flag 3 (0x8L): article.image empty
    flag mapping end*/
}
