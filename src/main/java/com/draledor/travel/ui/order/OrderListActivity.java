/*
 * Shows either the user's order list or one order's detail, chosen by whether "param_order_no" is
 * present. The mode-specific views are set in onCreate, and onStart reloads the data every time
 * the screen shows. In list mode the first page is fetched, optionally sorted so unpaid orders
 * come first, and shown through OrderAdapter. In detail mode one order is fetched and its
 * passengers are shown through UserAdapter. Both modes send taps on pay, cancel and row to
 * onOrderClicked. A successful payment or cancel reloads the orders.
 */
package com.draledor.travel.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Order;
import com.draledor.travel.api.model.Passenger;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.event.IndexedTextEvent;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.helper.ToastUtil;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.databinding.ItemOrderBinding;
import com.draledor.travel.databinding.OrderBinding;
import com.draledor.travel.databinding.OrderPassengerBinding;
import com.draledor.travel.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import de.greenrobot.event.EventBus;
import payment.PaymentClient;

/**
 * The user's orders, or with "param_order_no" that one order's detail. A count above 0 in
 * "param_need_pay_count" lists the orders waiting for payment first. An unpaid order can be paid
 * or cancelled; a cancel is posted as an IndexedTextEvent (index in the list, order number).
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Null selects list mode; otherwise it names the single order whose detail is shown.
     */
    private String orderNo;
    private OrderBinding detailBinding;
    private Order order;
    private List<Order> orders = new ArrayList<>();
    private OrderAdapter adapter;
    private View emptyView;
    /**
     * Only whether the count is above 0 is kept; the number itself is not used.
     */
    private boolean needPayFirst;

    /**
     * Shared by the list and detail loads; both only show the generic API error.
     */
    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtil.showToastResource(R.string.api_error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderNo = getIntent().getStringExtra("param_order_no");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the order field, which holds the detail the last detail response set.
                onOrderClicked(view, order);
            }
        };
        if (orderNo == null) {
            // Reuses the list fragment's layout for its list and empty view.
            setContentView(R.layout.fragment_request_list);
            needPayFirst = getIntent().getIntExtra("param_need_pay_count", 0) > 0;
            // The pull gesture is turned off because this activity handles no refresh.
            findViewById(R.id.refresh_layout).setEnabled(false);
            emptyView = findViewById(R.id.empty_view);
            RecyclerView listView = findViewById(R.id.list_view);
            listView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new OrderAdapter();
            listView.setAdapter(adapter);
        } else {
            detailBinding = DataBindingUtil.setContentView(this, R.layout.activity_order);
            detailBinding.orderList.setLayoutManager(new LinearLayoutManager(this));
            findViewById(R.id.pay).setOnClickListener(clickListener);
            findViewById(R.id.cancel).setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time it shows, e.g. back from an order's detail, the orders as they stand now.
        loadOrders();
    }

    private void loadOrders() {
        if (orderNo != null) {
            GsonRequest<Order> request = new GsonRequest<>(Request.Method.GET, "https://api.travelapp.example/v1/order/detail?orderNo=" + orderNo, new TypeToken<Result<Order>>() {
            }.getType(), new Response.Listener<Order>() {
                @Override
                public void onResponse(Order response) {
                    order = response;
                    detailBinding.setOrder(order);
                    // A new adapter on each load, built over the loaded order's users.
                    detailBinding.orderList.setAdapter(new UserAdapter(order.getUsers()));
                }
            }, errorListener);
            RequestManager.addRequest(request);
            return;
        }
        // Only the first page of 20 is fetched; there is no paging here.
        GsonRequest<List<Order>> request = new GsonRequest<>(Request.Method.GET, "https://api.travelapp.example/v1/order/list?page=1&size=20", new TypeToken<Result<List<Order>>>() {
        }.getType(), new Response.Listener<List<Order>>() {
            @Override
            public void onResponse(List<Order> response) {
                // The field is replaced rather than filled, and the adapter reads the field, so it
                // sees the new list.
                orders = response;
                if (needPayFirst) {
                    // A stable sort: each group keeps its newest-first order.
                    Collections.sort(orders, new Comparator<Order>() {
                        @Override
                        public int compare(Order o1, Order o2) {
                            // false sorts before true, so orders needing payment, where !isNeedPay
                            // is false, come first. For example, [paid A, unpaid B, unpaid C]
                            // becomes [B, C, A].
                            return Boolean.compare(!isNeedPay(o1), !isNeedPay(o2));
                        }
                    });
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, errorListener);
        RequestManager.addRequest(request);
    }

    private static boolean isNeedPay(Order order) {
        // Compares the nested status string; every other status counts as not needing payment.
        return "NEED_PAY".equals(order.getStatus().getStatus());
    }

    private void onOrderClicked(View view, Order clicked) {
        if (view.getId() == R.id.pay) {
            // The payment answers at once; the order's status stays with the backend.
            PaymentClient.pay(clicked.getMeta().getOrderNo(), clicked.getPrice().getSummary(), new PaymentClient.Callback() {
                @Override
                public void onResult(boolean paid) {
                    ToastUtil.showToast(paid ? "支付成功" : "支付未完成");
                    // Only a completed payment reloads; an unfinished one just shows its message.
                    if (paid) {
                        loadOrders();
                    }
                }
            });
        } else if (view.getId() == R.id.cancel) {
            cancelOrder(clicked);
        } else {
            // A tap anywhere else on the row opens that order's detail.
            Navigator.openOrder(this, clicked.getMeta().getOrderNo());
        }
    }

    private void cancelOrder(final Order cancelled) {
        GsonRequest<Order> request = new GsonRequest<>(Request.Method.POST, "https://api.travelapp.example/v1/order/cancel", new TypeToken<Result<Order>>() {
        }.getType(), new Response.Listener<Order>() {
            @Override
            public void onResponse(Order response) {
                ToastUtil.showToast("订单已取消");
                // The profile's unpaid count drops by one.
                EventBus.getDefault().post(new IndexedTextEvent(orders.indexOf(cancelled), response.getMeta().getOrderNo()));
                // The cancelled order's position is looked up with indexOf in orders as they stand
                // when the response arrives, then the list is reloaded from the server.
                loadOrders();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast("取消失败");
            }
        });
        // Called before the order number is added.
        request.prepare();
        request.addParam("orderNo", cancelled.getMeta().getOrderNo());
        RequestManager.addRequest(request);
    }

    class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {
        @Override
        public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderViewHolder(ItemOrderBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(OrderViewHolder holder, int position) {
            holder.binding.setOrder(orders.get(position));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemOrderBinding binding;

        OrderViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            binding.pay.setOnClickListener(this);
            binding.cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The holder's current position picks the order, so the tap reaches the order now
            // shown in that row.
            onOrderClicked(view, orders.get(getAdapterPosition()));
        }
    }

    /**
     * The passengers of the order shown.
     */
    class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {
        /**
         * The order's users, handed to the adapter when the detail loads.
         */
        private final List<Passenger> users;

        UserAdapter(List<Passenger> users) {
            this.users = users;
        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserViewHolder(OrderPassengerBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            // 10 is the passenger variable
            holder.binding.setVariable(10, users.get(position));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        OrderPassengerBinding binding;

        UserViewHolder(OrderPassengerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
