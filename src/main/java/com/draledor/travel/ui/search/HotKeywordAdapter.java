/*
 * Shows a list of keyword strings, one row per item inflated from adapter_search_hot, with the
 * items held by BaseListAdapter and read through getItem. Tapping a row posts the row's keyword on
 * the default EventBus as a MessageEvent and, when trackClicks was set at construction, also
 * records an analytics event.
 */
package com.draledor.travel.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.core.event.MessageEvent;
import com.draledor.travel.ui.common.BaseListAdapter;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class HotKeywordAdapter extends BaseListAdapter<String> {
	/**
	 * Fixed at construction and read on every row click to decide whether the analytics event is
	 * sent.
	 */
	private boolean trackClicks;

	public HotKeywordAdapter(Context context, boolean trackClicks) {
		super(context);
		this.trackClicks = trackClicks;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new KeywordHolder(inflater.inflate(R.layout.adapter_search_hot,parent,false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((KeywordHolder) holder).keywordView.setText(getItem(position));
	}

	class KeywordHolder extends RecyclerView.ViewHolder {
		TextView keywordView;

		public KeywordHolder(View itemView) {
			super(itemView);

			this.keywordView = itemView.findViewById(R.id.key_word);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read when the click happens, not when the row was bound, so
					// the keyword matches the row's current place in the list.
					String keyword = getItem(getAdapterPosition());
					// A null or empty keyword is not posted, but the click can still be tracked
					// below.
					if (!TextUtils.isEmpty(keyword)) {
						EventBus.getDefault().post(new MessageEvent(keyword));
					}
					if (trackClicks)
						MobclickAgent.onEvent(v.getContext(), "UM_EVENT_SEARCH_HOT");
				}
			});
		}
	}
}
