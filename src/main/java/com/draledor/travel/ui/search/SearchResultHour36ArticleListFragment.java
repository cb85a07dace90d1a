/*
 * Defines the Hour36 article tab of the search results. Each row binds a Hour36Article through
 * SearchHour36Binding. A tap opens the article by id through Navigator.
 */
package com.draledor.travel.ui.search;

import android.view.ViewGroup;

import com.draledor.travel.api.model.Hour36Article;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.SearchHour36Binding;

public class SearchResultHour36ArticleListFragment extends SearchResultListFragment<Hour36Article, SearchHour36Binding> {
    @Override
    protected SearchHour36Binding createItemBinding(ViewGroup parent, int viewType) {
        return SearchHour36Binding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position) {
        // The binding variable is named article even though the item type is Hour36Article.
        holder.binding.setArticle(getItem(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public String getTitle() {
        return "城市指南";
    }

    @Override
    protected void onItemClicked(Hour36Article article) {
        if (article == null) {
            return;
        }

        // Only the article id is handed on, unlike the article tab, which passes the whole object.
        Navigator.openHour36Article(getActivity(), article.getArticleId());
    }
}
