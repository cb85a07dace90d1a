/*
 * Lists a journey's coupons in a bottom dialog and reports the chosen coupon to the host activity.
 * onCreate reads the journey from the arguments and marks every coupon index as unselected in
 * selectedMap. Each row's checkbox writes its state into that map, and the adapter redraws rows
 * from it. Confirm passes the first checked coupon the map yields, if any, to
 * OrderConfirmActivity.onCouponSelected; cancel passes null. Both then dismiss the dialog.
 */
package com.draledor.travel.ui.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.draledor.travel.R;
import com.draledor.travel.databinding.AdapterDialogCouponBinding;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.ui.common.BaseDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class CouponDialogFragment extends BaseDialogFragment {

    private Journey journey;
    private CouponAdapter adapter;
    /**
     * Maps a coupon's list position to whether its checkbox is checked; rows read from it and
     * checkbox changes write to it.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            journey = (Journey) bundle.getSerializable("param_journey");
            if (journey != null && journey.getCoupons() != null) {
                for (int i = 0; i < journey.getCoupons().size(); i++) {
                    // Every index starts out false, so the adapter has a value for each row and
                    // getSelectedCoupon finds nothing until a box is checked.
                    selectedMap.put(i, false);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested here because window features must be requested before
        // the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_dialog_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.dialog_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Journey.CouponBean selectedCoupon = getSelectedCoupon();
                // When nothing is checked, confirm leaves the activity unnotified and only closes
                // the dialog.
                if(selectedCoupon != null && getActivity() != null) {
                    ((OrderConfirmActivity)getActivity()).onCouponSelected(selectedCoupon);
                }
                // Dismissing with state loss allowed avoids an exception if the click arrives
                // after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel always reports null to the activity, which it can use to clear a previous
                // choice.
                if(getActivity() != null) {
                    ((OrderConfirmActivity)getActivity()).onCouponSelected(null);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Walks the map and returns the first checked index that is still within the coupon list; it
     * returns null when no box is checked or the journey has no coupons.
     */
    private Journey.CouponBean getSelectedCoupon() {
        Journey.CouponBean couponBean = null;
        for(Integer i : selectedMap.keySet()) {
            if(selectedMap.get(i) && journey.getCoupons() != null && i < journey.getCoupons().size()) {
                couponBean = journey.getCoupons().get(i);
                break;
            }
        }
        return couponBean;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window win = getDialog().getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.windowAnimations = R.style.DialogBottom;
            win.setBackgroundDrawableResource(android.R.color.white);
            win.setGravity(Gravity.BOTTOM);
            // Unlike the calendar dialog, this one is only as tall as its content.
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {
        @Override
        public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdapterDialogCouponBinding binding = AdapterDialogCouponBinding.inflate(getLayoutInflater(), parent, false);
            return new CouponViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(CouponViewHolder holder, int position) {
            // 3 is the generated binding variable id of the coupon item
            holder.binding.setVariable(3, journey.getCoupons().get(position));
            // 14 is the checked variable: the row shows the selection
            holder.binding.setVariable(14, selectedMap.get(position));
        }

        @Override
        public int getItemCount() {
            // With no journey or no coupon list, the dialog shows no rows.
            if(journey == null || journey.getCoupons() == null) {
                return 0;
            }
            return journey.getCoupons().size();
        }
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        AdapterDialogCouponBinding binding;

        CouponViewHolder(AdapterDialogCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The state is stored under the row's current adapter position, so the map
                    // keeps matching the coupon list order.
                    selectedMap.put(getAdapterPosition(), isChecked);
                    if(adapter != null) {
                        // All rows are rebound from the map so each row's checked variable
                        // reflects the stored state.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
