/*
 * Defines the interest tab of the search results. Each row binds an Interest, and bindItemClick
 * wires four buttons in the row (phone, navigation, web, social) to one shared listener. That
 * listener looks up the row's Interest when clicked and opens a dialog for the pressed button,
 * passing the needed detail in the dialog's arguments.
 */
package com.draledor.travel.ui.search;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Interest;
import com.draledor.travel.databinding.SearchInterestBinding;
import com.draledor.travel.ui.order.CustomerServiceDialogFragment;

import java.util.ArrayList;

public class SearchResultInterestListFragment extends SearchResultListFragment<Interest, SearchInterestBinding> {
    @Override
    protected SearchInterestBinding createItemBinding(ViewGroup parent, int viewType) {
        return SearchInterestBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position) {
        holder.binding.setInterest(getItem(position));
        holder.binding.executePendingBindings();
    }

    @Override
    protected void bindItemClick(final SearchInterestBinding binding, final ItemHolder holder) {
        // A single listener serves all four buttons of a row and tells them apart by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, because the holder is
                // reused for other rows.
                final Interest interest = getItem(holder.getAdapterPosition());
                if (interest == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.web:
                        DialogFragment dlg = new WebDialogFragment();
                        Bundle web = new Bundle();
                        web.putString("param_url", interest.getWebsite());
                        dlg.setArguments(web);
                        // Shown on the child fragment manager with no tag.
                        dlg.show(getChildFragmentManager(), null);
                        break;
                    case R.id.navi:
                        DialogFragment map = new MapDialogFragment();
                        Bundle mapBundle = new Bundle();
                        // "param_address" is the key MapDialogFragment.onCreate reads.
                        mapBundle.putString("param_address", interest.getAddress());
                        map.setArguments(mapBundle);
                        map.show(getChildFragmentManager(), null);
                        break;
                    case R.id.social:
                        DialogFragment socialDialog = new SocialDialogFragment();
                        Bundle social = new Bundle();
                        // entries are "network:account"
                        ArrayList<String> socials = new ArrayList<>();
                        // Each network is added only when its value is non-empty. Weibo "abc" with
                        // empty weixin and faceBook gives ["weibo:abc"]; with none set, an empty
                        // list is still passed.
                        if (!TextUtils.isEmpty(interest.getWeibo())) {
                            socials.add("weibo:" + interest.getWeibo());
                        }
                        if (!TextUtils.isEmpty(interest.getWeixin())) {
                            socials.add("weixin:" + interest.getWeixin());
                        }
                        if (!TextUtils.isEmpty(interest.getFaceBook())) {
                            socials.add("faceBook:" + interest.getFaceBook());
                        }
                        social.putStringArrayList("param_socials", socials);
                        socialDialog.setArguments(social);
                        socialDialog.show(getChildFragmentManager(), null);
                        break;
                    case R.id.phone:
                        DialogFragment phoneDialog = new CustomerServiceDialogFragment();
                        Bundle phone = new Bundle();
                        phone.putString("param_phone", interest.getTelephone());
                        phoneDialog.setArguments(phone);
                        phoneDialog.show(getChildFragmentManager(), null);
                        break;
                }

            }
        };

        // All four ids must exist in the row layout, or findViewById returns null and
        // setOnClickListener throws.
        binding.getRoot().findViewById(R.id.phone).setOnClickListener(clickListener);
        binding.getRoot().findViewById(R.id.navi).setOnClickListener(clickListener);
        binding.getRoot().findViewById(R.id.web).setOnClickListener(clickListener);
        binding.getRoot().findViewById(R.id.social).setOnClickListener(clickListener);
    }

    @Override
    public String getTitle() {
        return "精选";
    }
}
