/*
 * Lists the items of one topic module in a RecyclerView. The module's item type picks which list
 * supplies items: HOUR36 articles, ordinary articles for NORMAL, VIDEO or PHOTO, or journeys for
 * JOURNEY. The module type picks one row layout for all rows, and every row binds its item to the
 * same binding variable. A journey is wrapped as an article holding only its cover image. A row
 * tap looks up its item again by position and opens it.
 */
package com.draledor.travel.ui.topic;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Article;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.TopicDetail;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.TopicDetailFiveBinding;
import com.draledor.travel.databinding.TopicDetailOneBinding;
import com.draledor.travel.databinding.TopicDetailThreeBinding;
import com.draledor.travel.ui.common.BaseFragment;

/**
 * Shows the items of one module. setSubTopic keeps subTopic in the arguments too, so a page the
 * pager restores gets it back in onCreate, and every method here reads it.
 */
public class TopicDetailListFragment extends BaseFragment {

    private TopicDetail.SubTopic subTopic;
    private LayoutInflater inflater;

    /**
     * Call this before the fragment is added; a fragment's arguments can't be replaced once its
     * state is saved.
     */
    public void setSubTopic(TopicDetail.SubTopic subTopic) {
        this.subTopic = subTopic;
        Bundle args = new Bundle();
        args.putSerializable("param_sub_topic", subTopic);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subTopic = (TopicDetail.SubTopic) getArguments().getSerializable("param_sub_topic");
        // The inflater is kept for ItemAdapter, which inflates every row binding with it.
        inflater = LayoutInflater.from(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic_detail_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.topic_detail_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ItemAdapter());
    }

    /**
     * Returns null for item types other than the five handled. For example, item type VIDEO at
     * position 2 gives getArticles().get(2).
     */
    public Object getItem(int position) {
        Object item = null;
        switch (subTopic.getItemType()) {
            case "HOUR36":
                item = subTopic.getHour36Articles().get(position);
                break;
            case "NORMAL":
            case "VIDEO":
            case "PHOTO":
                item = subTopic.getArticles().get(position);
                break;
            case "JOURNEY":
                item = subTopic.getJourneys().get(position);
                break;
        }
        return item;
    }

    public String getTitle() {
        return subTopic.getName();
    }

    /**
     * Gives the count for the tab label; any type other than HOUR36 or JOURNEY counts the articles
     * list.
     */
    public int getTabItemCount() {
        int count;
        switch (subTopic.getItemType()) {
            case "HOUR36":
                count = subTopic.getHour36Articles().size();
                break;
            case "JOURNEY":
                count = subTopic.getJourneys().size();
                break;
            default:
                count = subTopic.getArticles().size();
                break;
        }
        return count;
    }

    /**
     * The adapter is an inner class, not static, so it can read this fragment's subTopic and
     * inflater.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemViewHolder holder;
            // These numbers are the ones getItemViewType returns; any other value gets the THREE
            // layout.
            switch (viewType) {
                case 1:
                    holder = new ItemViewHolder(TopicDetailOneBinding.inflate(inflater, parent, false));
                    break;
                case 3:
                    holder = new ItemViewHolder(TopicDetailThreeBinding.inflate(inflater, parent, false));
                    break;
                case 5:
                    holder = new ItemViewHolder(TopicDetailFiveBinding.inflate(inflater, parent, false));
                    break;
                default:
                    holder = new ItemViewHolder(TopicDetailThreeBinding.inflate(inflater, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Object item = getItem(position);
            // 9 is the data binding variable id of the article
            if (item instanceof Journey) {
                // Each layout binds one variable holding the item, so a journey is shown through a
                // new Article that carries only its big cover as the image.
                Article article = new Article();
                article.setImage(((Journey) item).getBigCover());
                holder.binding.setVariable(9, article);
            } else {
                holder.binding.setVariable(9, item);
            }
            // Binds now rather than on the next frame, so a recycled row never shows its previous
            // item's data.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemViewType(int position) {
            int type;
            // The type depends only on the module, so every row of one list uses the same layout:
            // ONE gives 1, FIVE gives 5, and THREE or anything else gives 3.
            switch (subTopic.getModuleType()) {
                case "ONE":
                    type = 1;
                    break;
                case "THREE":
                    type = 3;
                    break;
                case "FIVE":
                    type = 5;
                    break;
                default:
                    type = 3;
                    break;
            }
            return type;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            // A missing list counts as 0 items, and item types outside the five give 0 rows.
            switch (subTopic.getItemType()) {
                case "HOUR36":
                    count = subTopic != null && subTopic.getHour36Articles() != null ?
                            subTopic.getHour36Articles().size() : 0;
                    break;
                case "NORMAL":
                case "VIDEO":
                case "PHOTO":
                    count = subTopic != null && subTopic.getArticles() != null ?
                            subTopic.getArticles().size() : 0;
                    break;
                case "JOURNEY":
                    count = subTopic != null && subTopic.getJourneys() != null ?
                            subTopic.getJourneys().size() : 0;
                    break;
            }
            return count;
        }
    }

    /**
     * The holder is an inner class so its click listener can call getItem on this fragment.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the item matches the row's current
                    // place in the adapter. Items that are neither an Article nor a Journey do
                    // nothing.
                    Object object = getItem(getAdapterPosition());
                    if (object instanceof Article) {
                        Navigator.openArticle(v.getContext(), (Article) object);
                    } else if (object instanceof Journey) {
                        Navigator.openJourney(v.getContext(), ((Journey) object).getJourneyId());
                    }
                }
            });
        }
    }
}
