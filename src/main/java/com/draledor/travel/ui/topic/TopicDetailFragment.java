/*
 * Shows a topic's modules as swipeable pages with tabs. onCreate reads the serialized TopicDetail
 * from the arguments and builds one TopicDetailListFragment per module into fragments.
 * onViewCreated runs later: it hands that list to a pager adapter, links the tab strip to the
 * pager, then replaces each tab's view with one showing the module name and item count. Missing
 * arguments, a null detail or no modules leave the list empty, so there are no pages and no tabs.
 */
package com.draledor.travel.ui.topic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.api.model.TopicDetail;
import com.draledor.travel.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailFragment extends BaseFragment {

    /**
     * Shared by the adapter and the tab loop, so tab i and page i are the same element.
     */
    private List<TopicDetailListFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    private TopicDetail topicDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            topicDetail = (TopicDetail) getArguments().getSerializable("param_topic_detail");
            if (topicDetail != null) {
                List<TopicDetail.SubTopic> modules = topicDetail.getModules();
                if (modules != null && !modules.isEmpty()) {
                    for (TopicDetail.SubTopic subTopic : modules) {
                        TopicDetailListFragment fragment = new TopicDetailListFragment();
                        fragment.setSubTopic(subTopic);
                        fragments.add(fragment);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        // The adapter uses the child fragment manager, so the pages are nested inside this
        // fragment.
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getListFragment(position);
            }

            public TopicDetailListFragment getListFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles and counts come from page fragments that may not be created yet. This
                // works because setSubTopic stores the module in a field right away.
                return fragments.get(position).getTitle();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (topicDetail != null) {
            ((TextView) view.findViewById(R.id.topic_title)).setText(topicDetail.getTitle());
        }
        // Custom views are set after setupWithViewPager, which builds one tab per adapter page. So
        // the tab count equals fragments.size(), and getTabAt(i) is never null here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = getLayoutInflater().inflate(R.layout.tab_topic_detail, null);
            ((TextView) tabView.findViewById(R.id.title)).setText(fragments.get(i).getTitle());
            ((TextView) tabView.findViewById(R.id.count)).setText(String.valueOf(fragments.get(i).getTabItemCount()));
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }
}
