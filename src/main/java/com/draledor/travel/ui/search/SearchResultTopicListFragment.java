/*
 * Lists topic search results: each row inflates SearchTopicBinding and is bound to the Topic at
 * its position. Because the superclass is used without type arguments, items and bindings arrive
 * as Object and ViewDataBinding and are cast here. Tapping a row opens the topic cover for the
 * topic's subject id, and null topics are ignored. The tab title is a fixed string.
 */
package com.draledor.travel.ui.search;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.draledor.travel.api.model.Topic;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.SearchTopicBinding;

public class SearchResultTopicListFragment extends SearchResultListFragment {
	@Override
	protected void onItemClicked(Object item) {
		onTopicClicked((Topic) item);
	}

	@Override
	protected ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
		return createBinding(parent, viewType);
	}

	/**
	 * Every row uses the same layout.
	 */
	protected SearchTopicBinding createBinding(ViewGroup parent, int viewType) {
		return SearchTopicBinding.inflate(inflater, parent, false);
	}

	/**
	 * executePendingBindings applies the new topic at once, so a recycled row does not show the
	 * old topic until the next frame.
	 */
	@Override
	protected void onBindItem(ItemHolder holder, int position) {
		((SearchTopicBinding) holder.binding).setTopic((Topic) getItem(position));
		((SearchTopicBinding) holder.binding).executePendingBindings();
	}



	protected void onTopicClicked(Topic topic) {
		// A null topic does nothing, so no navigation starts with no subject id.
		if (topic == null) return;

		Navigator.openTopicCover(getActivity(),topic.getSubjectId());
	}

	@Override
	public String getTitle() {
		return "专题";
	}
}
