/*
 * Shows a paged list of topics and, once an ad strategy is set, one ad row at data position 2. The
 * count, the view type and the item lookup all apply the same offset rule, so topics after the ad
 * are read one index lower. The strategy comes from outside through setStrategy, and the caller
 * redraws the list after setting it. Each row's click listener looks its item up again through
 * getContentItem, then opens the topic cover for a topic row or routes the ad's detail for the ad
 * row.
 */
package com.draledor.travel.ui.topic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.draledor.travel.api.model.Strategy;
import com.draledor.travel.api.model.Topic;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.helper.PushRouter;
import com.draledor.travel.databinding.TopicAdBinding;
import com.draledor.travel.databinding.TopicBinding;
import com.draledor.travel.ui.common.LoadMoreAdapter;

public class TopicAdapter extends LoadMoreAdapter<Topic> {
    /**
     * Null means there is no ad row; it is read by the count, the view type, binding and the ad
     * click.
     */
    private Strategy strategy;

    public TopicAdapter(Context context) {
        super(context);
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public int getDataViewType(int position) {
        if (position == 2 && strategy != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            TopicAdBinding binding = TopicAdBinding.inflate(inflater, parent, false);
            return new AdViewHolder(binding);
        }
        TopicBinding binding = TopicBinding.inflate(inflater, parent, false);
        return new TopicViewHolder(binding);
    }

    /**
     * Maps a data position to the topic or strategy shown there. With a strategy and five topics,
     * positions 0 and 1 give topics 0 and 1, position 2 gives the strategy, position 3 gives topic
     * 2, and position 6 maps to index 5 and returns null.
     */
    public Object getContentItem(int position) {
        if (strategy != null) {
            // The ad takes position 2, so later topics are shifted by one
            if (position == 2) {
                return strategy;
            }
            if (position >= 2) {
                position--;
            }
            if (position < 0 || position >= getItems().size()) {
                return null;
            }
            return getItem(position);
        }
        return getItem(position);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: {
                Object object = getContentItem(position);
                if (!(object instanceof Topic)) {
                    return;
                }
                Topic topic = (Topic) object;
                TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
                topicViewHolder.binding.setVariable(15, topic);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(topic.getMediumCover())
                        .setAutoPlayAnimations(true)
                        .build();
                topicViewHolder.binding.cover.setController(controller);
                // Binds at once instead of on the next frame, so a recycled row does not briefly
                // show the previous topic.
                topicViewHolder.binding.executePendingBindings();
                break;
            }
            case 1:
                // The ad row is bound only when the strategy has ad materiel with both a pic doc
                // and an image; otherwise the row is left as inflated or as last bound.
                if (strategy != null && strategy.getAdMateriel() != null && strategy.getAdMateriel().getPicDoc() != null && strategy.getAdMateriel().getImage() != null) {
                    AdViewHolder adViewHolder = (AdViewHolder) holder;
                    adViewHolder.binding.setVariable(18, strategy);
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(strategy.getAdMateriel().getImage())
                            .setAutoPlayAnimations(true)
                            .build();
                    adViewHolder.binding.cover.setController(controller);
                    adViewHolder.binding.executePendingBindings();
                }
                break;
        }
    }

    @Override
    public int getDataCount() {
        // The extra count is the ad row at position 2, counted only once two topics come before it.
        if (strategy != null && super.getDataCount() >= 2) {
            return super.getDataCount() + 1;
        }
        return super.getDataCount();
    }

    private class TopicViewHolder extends RecyclerView.ViewHolder {
        TopicBinding binding;

        TopicViewHolder(TopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read at click time, so the row opens whatever it shows now; an
                    // ad or a missing item is ignored.
                    Object object = getContentItem(getAdapterPosition());
                    if (!(object instanceof Topic)) {
                        return;
                    }
                    Topic topic = (Topic) object;
                    // The cover view is handed over as the view the transition starts from.
                    Navigator.openTopicCoverWithTransition((Activity) v.getContext(), topic.getSubjectId(), binding.cover);
                }
            });
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        TopicAdBinding binding;

        AdViewHolder(TopicAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad's detail is routed as a push target; nothing happens while no
                    // strategy or materiel is set.
                    if (strategy != null && strategy.getAdMateriel() != null) {
                        PushRouter.routePush(v.getContext(), strategy.getAdMateriel().getDetail());
                    }
                }
            });
        }
    }
}
