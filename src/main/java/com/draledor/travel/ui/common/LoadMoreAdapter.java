/*
 * Footer-only list adapter whose footer shows either an animated loading image or a no-more-data
 * view. It has no header. Every data row reports view type 0, so subclasses only create and bind
 * data holders. The footer is shown only while the list has data, because HeaderFooterAdapter
 * counts it that way.
 */
package com.draledor.travel.ui.common;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.R;

public abstract class LoadMoreAdapter<T> extends HeaderFooterAdapter<T> {

	private boolean footerEnabled = true;
	/**
	 * Set from inside this package. It is read only when the footer is bound, so a change shows
	 * after the footer row is redrawn.
	 */
	private boolean showNoMore = false;

	public LoadMoreAdapter(Context context) {
		super(context);
	}

	void setShowNoMore(boolean noMore) {
		showNoMore = noMore;
	}

	@Override
	public boolean hasFooter() {
		return footerEnabled;
	}

	@Override
	public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
		View footer = View.inflate(parent.getContext(), R.layout.adapter_footer, null);
		footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new FooterViewHolder(footer);
	}

	@Override
	public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
		FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
		// A new Fresco controller is built on every bind. It loads the loading drawable as a res:
		// URI and plays its animation automatically.
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
				.setUri(Uri.parse("res:///" + R.drawable.loading))
				.setAutoPlayAnimations(true)
				.build();
		footerViewHolder.loadImage.setController(controller);
		// The loading image and the no-more view are always shown one at a time.
		if (showNoMore) {
			footerViewHolder.loadImage.setVisibility(View.GONE);
			footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
		} else {
			footerViewHolder.loadImage.setVisibility(View.VISIBLE);
			footerViewHolder.noMoreView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getDataViewType(int position) {
		// Zero is above the reserved header and footer types, so the check in getItemViewType
		// passes.
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
		// hasHeader returns false here, so getItemViewType never yields the header type and this
		// factory is not reached.
		return null;
	}

	@Override
	public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public boolean hasHeader() {
		return false;
	}

	/**
	 * Looks up the loading image and the no-more view once per footer view, so binding does not
	 * search again.
	 */
	private class FooterViewHolder extends RecyclerView.ViewHolder {

		SimpleDraweeView loadImage;
		View noMoreView;

		FooterViewHolder(View itemView) {
			super(itemView);
			loadImage = itemView.findViewById(R.id.load_image);
			noMoreView = itemView.findViewById(R.id.no_more);
		}
	}
}
