/*
 * Shows search results as tabbed pages. onCreate reads the Search object from "param_search", and
 * buildTabs makes one list fragment for each non-empty category, in the order subjects, articles,
 * Hour36 articles, journeys, interests. onViewCreated serves that list through a
 * FragmentStatePagerAdapter on the child fragment manager and links the TabLayout, whose labels
 * come from each fragment's getTitle. buildTabs first runs before the view exists, so pagerAdapter
 * is still null then and the notify step is skipped.
 */
package com.draledor.travel.ui.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Search;
import com.draledor.travel.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {
    /**
     * Filled by buildTabs and served directly by the pager, so there is one instance per non-empty
     * category.
     */
    private List<SearchResultListFragment> fragments = new ArrayList<>();
    private Search searchResult;
    private ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments searchResult stays null, buildTabs is not called, and the pager
            // has no pages.
            searchResult = (Search) getArguments().getSerializable("param_search");
            buildTabs();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public SearchResultListFragment getItem(int position) {
                // Returns the prebuilt instance instead of creating a new fragment on each call.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return fragments.get(position).getTitle();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void buildTabs() {
        // Clearing first keeps a repeated call from adding duplicate tabs.
        fragments.clear();
        if (searchResult != null) {
            // Tab order follows these checks. A result holding only articles and journeys gives
            // two tabs: articles at index 0 and journeys at index 1.
            if (searchResult.getSubjects() != null && !searchResult.getSubjects().isEmpty()) {
                SearchResultTopicListFragment fragment = new SearchResultTopicListFragment();
                fragment.setItems(searchResult.getSubjects());
                fragments.add(fragment);
            }
            if (searchResult.getArticles() != null && !searchResult.getArticles().isEmpty()) {
                SearchResultArticleListFragment fragment = new SearchResultArticleListFragment();
                fragment.setItems(searchResult.getArticles());
                fragments.add(fragment);
            }
            if (searchResult.getHour36Articles() != null && !searchResult.getHour36Articles().isEmpty()) {
                SearchResultHour36ArticleListFragment fragment = new SearchResultHour36ArticleListFragment();
                fragment.setItems(searchResult.getHour36Articles());
                fragments.add(fragment);
            }
            if (searchResult.getJourneys() != null && !searchResult.getJourneys().isEmpty()) {
                SearchResultJourneyListFragment fragment = new SearchResultJourneyListFragment();
                fragment.setItems(searchResult.getJourneys());
                fragments.add(fragment);
            }
            if (searchResult.getInterests() != null && !searchResult.getInterests().isEmpty()) {
                SearchResultInterestListFragment fragment = new SearchResultInterestListFragment();
                fragment.setItems(searchResult.getInterests());
                fragments.add(fragment);
            }
        }
        // Null during onCreate, because the adapter is only built in onViewCreated.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
