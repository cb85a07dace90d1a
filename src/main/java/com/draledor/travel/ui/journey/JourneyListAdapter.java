/*
 * Shows a paged list of journeys on top of LoadMoreAdapter. createDataViewHolder inflates a row
 * binding, and bindDataViewHolder puts the journey at the given position into it. Each row's click
 * opens that journey by id, shifting the adapter position past an optional header using the base
 * class's hasHeader and getItem.
 */
package com.draledor.travel.ui.journey;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.draledor.travel.api.model.Journey;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.AdapterJourneyBinding;
import com.draledor.travel.ui.common.LoadMoreAdapter;

public class JourneyListAdapter extends LoadMoreAdapter<Journey> {
    public JourneyListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // inflater is inherited from LoadMoreAdapter.
        AdapterJourneyBinding binding = AdapterJourneyBinding.inflate(inflater, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // 4 is the generated binding variable id of the journey
        viewHolder.binding.setVariable(4, getItem(position));
        viewHolder.binding.executePendingBindings();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapterJourneyBinding binding;

        ItemViewHolder(AdapterJourneyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder but reads the position at click time, so a recycled row opens
            // the journey it currently shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A header shifts adapter positions by one: with a header, adapter position 3
                    // maps to data item 2.
                    if (hasHeader() && position > 0) {
                        position--;
                    }
                    Journey journey = getItem(position);
                    // A null item ends the click without navigating.
                    if (journey == null) {
                        return;
                    }
                    Navigator.openJourney(v.getContext(), journey.getJourneyId());
                }
            });
        }
    }

}
