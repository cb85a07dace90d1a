/*
 * List adapter for articles on top of LoadMoreAdapter. Data rows come from the base class's items
 * and are drawn with AdapterArticleBinding. A separate header list is drawn as one horizontal row
 * of AdapterArticleHeaderItemBinding views that share the width equally. Every row and header item
 * gets a click listener that captures its article and passes it to Navigator.openArticle.
 */
package com.draledor.travel.ui.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draledor.travel.api.model.Article;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.AdapterArticleBinding;
import com.draledor.travel.databinding.AdapterArticleHeaderItemBinding;
import com.draledor.travel.ui.common.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The article list: the header articles side by side in one row above it, once there are some.
 * Every article opens by its type.
 */
public class ArticleAdapter extends LoadMoreAdapter<Article> {

    private List<Article> headerArticles = new ArrayList<>();

    public ArticleAdapter(Context context) {
        super(context);
    }

    public void setHeaderArticles(List<Article> articles) {
        // Copies the list, so later changes to the caller's list do not show up until this is
        // called again; a null list throws. The full refresh rebuilds the header row.
        headerArticles = new ArrayList<>(articles);
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeader() {
        // With no header articles, the adapter reports no header at all instead of an empty row.
        return !headerArticles.isEmpty();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // The container starts empty, and bindHeaderViewHolder fills it on every bind.
        LinearLayout header = new LinearLayout(parent.getContext());
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout header = (LinearLayout) holder.itemView;
        // The holder can be bound again, so old children are removed first. Without this, each
        // rebind would append a second set of items.
        header.removeAllViews();
        for (Article article : headerArticles) {
            AdapterArticleHeaderItemBinding binding = AdapterArticleHeaderItemBinding.inflate(inflater, header, false);
            // 9 is the generated binding variable id of the article
            binding.setVariable(9, article);
            // Binds at once, so the item shows its article before it is added, not on the next
            // frame.
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(new OpenArticleListener(article));
            // Width 0 with weight 1 splits the row evenly; for example, three header articles each
            // get a third of the width.
            header.addView(binding.getRoot(),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        AdapterArticleBinding binding = AdapterArticleBinding.inflate(inflater, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Article article = getItem(position);
        // 9 is the generated binding variable id of the article
        viewHolder.binding.setVariable(9, article);
        // Binds at once, so a recycled row never shows the previous article, even briefly.
        viewHolder.binding.executePendingBindings();
        // A new listener on each bind captures the article at this position, so a recycled row
        // opens its current article.
        viewHolder.itemView.setOnClickListener(new OpenArticleListener(article));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapterArticleBinding binding;

        ItemViewHolder(AdapterArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Static and holding only the article, so a listener keeps no reference to the adapter.
     */
    private static class OpenArticleListener implements View.OnClickListener {
        private final Article article;

        OpenArticleListener(Article article) {
            this.article = article;
        }

        @Override
        public void onClick(View v) {
            Navigator.openArticle(v.getContext(), article);
        }
    }
}
