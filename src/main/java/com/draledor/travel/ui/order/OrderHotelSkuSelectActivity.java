/*
 * Lists the rooms of one hotel journey for a stay read from the intent, and hands the tapped room
 * on to OrderConfirmActivity. onCreate reads the journey and dates, counts the nights, and fills
 * rooms with each hotel sku priced for that many nights. RoomAdapter shows rooms, ticking the row
 * at selected. A tap on a row or on its checkbox goes through selectRoom, which ticks that row and
 * starts the confirm screen with the same journey and dates and the stay-priced room.
 */
package com.draledor.travel.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.databinding.HotelSelectBinding;
import com.draledor.travel.databinding.JourneyListBinding;
import com.draledor.travel.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The rooms of the hotel journey passed as "param_journey" for the stay from "param_date_start" to
 * "param_date_end". A tapped room is ticked and leads to the hotel order confirm.
 */
public class OrderHotelSkuSelectActivity extends BaseActivity {

    private Journey journey;
    private Date startDate;
    private Date endDate;
    private int nights;
    /**
     * -1 means no room is ticked; onBindViewHolder compares each position against it.
     */
    private int selected = -1;
    /**
     * Holds what forNights returns for each hotel sku, so the room passed to the confirm screen
     * carries the stay's price.
     */
    private List<Journey.HotelSkusBean> rooms = new ArrayList<>();
    /**
     * Kept as a field so that selectRoom can redraw the rows.
     */
    private RoomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JourneyListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_select);
        journey = (Journey) getIntent().getSerializableExtra("param_journey");
        startDate = (Date) getIntent().getSerializableExtra("param_date_start");
        endDate = (Date) getIntent().getSerializableExtra("param_date_end");
        nights = countNights(startDate, endDate);

        binding.setJourney(journey);
        binding.setStartDate(startDate);
        binding.setEndDate(endDate);
        // The date header shows this as its night count.
        binding.setNights(nights);
        binding.journeyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomAdapter();
        binding.journeyList.setAdapter(adapter);
        // Each room priced for the stay: its row shows the price per night, the confirm the stay's.
        if (journey.getHotelSkus() != null) {
            for (Journey.HotelSkusBean room : journey.getHotelSkus()) {
                rooms.add(room.forNights(nights));
            }
        }
        // The hint shows when the journey has no hotel skus or a null list.
        binding.emptyHint.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Whole nights from check-in to check-out; rounding absorbs a daylight-saving hour.
     */
    static int countNights(Date start, Date end) {
        // The division is done in float. Two days is 172800000 / 86400000 = 2.0; a span one hour
        // short, 47 h, gives 1.96 and rounds to 2. The end date is expected to come after the
        // start.
        return Math.round((end.getTime() - start.getTime()) / (24 * 60 * 60 * 1000f));
    }

    private void selectRoom(int position) {
        selected = position;
        // The list is redrawn so the tick shows on the chosen row before the confirm screen opens.
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("param_journey", journey);
        intent.putExtra("param_date_start", startDate);
        intent.putExtra("param_date_end", endDate);
        // The stay-priced room, which OrderConfirmActivity uses as the whole price.
        intent.putExtra("param_hotel_sku", rooms.get(position));
        startActivity(intent);
    }

    class RoomAdapter extends RecyclerView.Adapter<RoomViewHolder> {
        @Override
        public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RoomViewHolder(HotelSelectBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(RoomViewHolder holder, int position) {
            holder.binding.setHotelSku(rooms.get(position));
            holder.binding.setNights(nights);
            // Only the row at selected is ticked; all others are cleared on every rebind.
            holder.binding.setSelected(position == selected);
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }

    class RoomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        HotelSelectBinding binding;

        RoomViewHolder(HotelSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            // The checkbox gets the same listener, so tapping it behaves like tapping the row.
            binding.checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The holder's current position, which can differ from its position when it was bound.
            selectRoom(getAdapterPosition());
        }
    }
}
