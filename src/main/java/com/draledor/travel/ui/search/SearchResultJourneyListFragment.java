/*
 * Defines the journey tab of the search results. Each row binds a Journey through
 * SearchJourneyBinding. A tap opens that journey by id through Navigator.
 */
package com.draledor.travel.ui.search;

import android.view.ViewGroup;

import com.draledor.travel.api.model.Journey;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.SearchJourneyBinding;

public class SearchResultJourneyListFragment extends SearchResultListFragment<Journey, SearchJourneyBinding> {
    @Override
    protected SearchJourneyBinding createItemBinding(ViewGroup parent, int viewType) {
        return SearchJourneyBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position) {
        holder.binding.setJourney(getItem(position));
        // Applies the binding at once so a recycled row does not show the previous journey.
        holder.binding.executePendingBindings();
    }

    @Override
    public String getTitle() {
        return "松果出游";
    }

    @Override
    protected void onItemClicked(Journey journey) {
        if (journey == null) {
            return;
        }
        // A null item is ignored; otherwise only the journey id is passed on.
        Navigator.openJourney(getActivity(), journey.getJourneyId());
    }
}
