/*
 * Defines the article tab of the search results. Each row inflates a SearchArticleBinding and
 * binds the Article at its position, and a tap opens that article through Navigator.
 */
package com.draledor.travel.ui.search;

import android.view.ViewGroup;

import com.draledor.travel.api.model.Article;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.SearchArticleBinding;

public class SearchResultArticleListFragment extends SearchResultListFragment<Article, SearchArticleBinding> {
    @Override
    protected SearchArticleBinding createItemBinding(ViewGroup parent, int viewType) {
        return SearchArticleBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position) {
        holder.binding.setArticle(getItem(position));
        // Applies the binding at once so a recycled row does not show the previous item for a
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public String getTitle() {
        return "文章";
    }

    @Override
    protected void onItemClicked(Article article) {
        // A null item is ignored rather than passed to Navigator.
        if (article == null) {
            return;
        }
        Navigator.openArticle(getActivity(), article);
    }
}
