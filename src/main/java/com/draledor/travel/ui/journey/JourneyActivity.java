/*
 * Shows one journey's detail screen. onCreate reads the journey id and starts the request;
 * createRequest builds a GET for that id; onResponse passes the parsed Journey to showJourney,
 * which fills the binding, photo pager, three RecyclerViews and two WebView tabs. The date range
 * state (startDate, endDate, nightCount) starts at now plus one night on each load. It is then
 * replaced by DateRangeEvent posts, received through EventBus between onCreate and onDestroy.
 * buyNow reads that state and the bound journey to start hotel SKU selection or order
 * confirmation, or sends a logged-out user to login.
 */
package com.draledor.travel.ui.journey;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Request;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.event.DateRangeEvent;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.databinding.AdapterCouponBinding;
import com.draledor.travel.databinding.HotelSkuBinding;
import com.draledor.travel.databinding.JourneyBinding;
import com.draledor.travel.databinding.TripGridBinding;
import com.draledor.travel.ui.common.RequestActivity;
import com.draledor.travel.ui.order.CalendarDialogFragment;
import com.draledor.travel.ui.order.CustomerServiceDialogFragment;
import com.draledor.travel.ui.order.OrderConfirmActivity;
import com.draledor.travel.ui.order.OrderHotelSkuSelectActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class JourneyActivity extends RequestActivity {
    /**
     * Comes from the launching intent and is formatted into the detail URL.
     */
    private String journeyId;
    private Date startDate;
    private Date endDate;
    /**
     * Whole days between startDate and endDate; set to 1 by setDefaultDates.
     */
    private int nightCount;
    /**
     * Holds the loaded Journey once showJourney has run; it is null before that, which both share
     * and buyNow check.
     */
    private JourneyBinding binding;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before the journey loads, the share item does nothing but still reports the click as
        // handled.
        if (item.getItemId() == R.id.action_share) {
            Journey journey = binding.getJourney();
            if (journey != null) {
                Share share = new Share();
                share.setTitle(journey.getTitle());
                share.setContent(journey.getDigest());
                share.setUrl(journey.getUrl());
                share.setImage(journey.getMediumCover());
                Navigator.showShareDialog(this, share);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life, so a DateRangeEvent from the calendar dialog
        // can arrive at any time; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // createRequest formats journeyId into the URL, so it is read before the request starts.
        journeyId = getIntent().getStringExtra("param_journey_id");
        startRequest();
        findViewById(R.id.date_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arguments = new Bundle();
                // Passes the current range so the calendar can show it; both dates are null if
                // tapped before a journey loads, since only showJourney sets defaults.
                arguments.putSerializable("param_date_start", startDate);
                arguments.putSerializable("param_date_end", endDate);
                CalendarDialogFragment fragment = new CalendarDialogFragment();
                fragment.setArguments(arguments);
                fragment.show(getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept because every later view update goes through it.
        binding = JourneyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public ApiRequest createRequest() {
        String url = String.format(Locale.getDefault(), "https://api.tripapp.example/v1/journey/detail/%s", journeyId);
        // The TypeToken keeps the generic type Result<Journey> at runtime so Gson can parse the
        // wrapped response.
        Type type = new TypeToken<Result<Journey>>() {}.getType();
        return new GsonRequest<>(Request.Method.GET, url, type, this, this);
    }

    @Override
    public void onResponse(Object response) {
        showJourney((Journey) response);
    }

    public void showJourney(Journey journey) {
        // The base handler runs for every response, null included; a null journey leaves the
        // screen unchanged.
        super.onResponse(journey);
        if (journey != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(journey.getTitle());
            }
            binding.setJourney(journey);
            // Each load resets the range to now plus one night, replacing any range picked
            // earlier.
            setDefaultDates();
            setupPhotos(journey);
            setupCoupons(journey);
            setupSkus(journey);
            setupHotelSkus(journey);
            setupTabs(journey);
        }
    }

    public void onEvent(DateRangeEvent event) {
        startDate = event.startDate;
        endDate = event.endDate;
        // Integer division truncates partial days: a 36-hour range gives 129600000 / 86400000 = 1
        // night.
        long betweenDays = (endDate.getTime() - startDate.getTime()) / DateUtils.DAY_IN_MILLIS;
        nightCount = (int) betweenDays;
        binding.setEndDate(startDate);
        binding.setStartDate(endDate);
        binding.setNights(nightCount);
        // Applies the new values to the views immediately rather than on the next frame.
        binding.executePendingBindings();
    }

    private void setDefaultDates() {
        // The default stay starts at the current moment; Calendar.add moves the same time forward
        // one day for the end date.
        nightCount = 1;
        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();
        binding.setEndDate(startDate);
        calendar.add(Calendar.DATE, nightCount);
        endDate = calendar.getTime();
        binding.setStartDate(endDate);
        binding.setNights(nightCount);
    }

    private void setupPhotos(Journey journey) {
        final Journey.PhotoBean photo = journey.getPhoto();
        // With no photo or no image list, no adapter is set and the gallery stays empty.
        if (photo != null && photo.getImages() != null) {
            final PagerAdapter adapter = new PagerAdapter() {
                // Reads the live list on each call, so its size must match what getCount last
                // reported.
                private Journey.PhotoBean.ImagesBean getImage(int position) {
                    return photo.getImages().get(position);
                }

                @Override
                public int getCount() {
                    return photo.getImages().size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    Journey.PhotoBean.ImagesBean image = getImage(position);
                    // Each page gets a fresh view that shows the placeholder until loading
                    // finishes; a null entry keeps only the placeholder.
                    SimpleDraweeView view = new SimpleDraweeView(container.getContext());
                    view.getHierarchy().setPlaceholderImage(R.drawable.ic_medium_img_default);
                    if (image != null) {
                        view.setImageURI(Uri.parse(image.getUrl()));
                    }
                    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return view;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // SimpleDraweeView is an ImageView subclass, so this cast holds for every page
                    // that instantiateItem returns.
                    ImageView view = (ImageView) object;
                    view.setImageBitmap(null);
                    container.removeView(view);
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // instantiateItem returns the view itself as the page key, so an identity
                    // check is enough.
                    return view == object;
                }
            };
            binding.gallery.setAdapter(adapter);
            // The counter is 1-based: with 5 images, the first page reads 1/5.
            binding.setTitle(binding.gallery.getCurrentItem() + 1 + "/" + adapter.getCount());
            binding.gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

                @Override
                public void onPageSelected(int position) {
                    binding.setTitle(binding.gallery.getCurrentItem() + 1 + "/" + adapter.getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) { }
            });
        }
    }

    private void setupCoupons(final Journey journey) {
        CouponAdapter adapter = new CouponAdapter(journey);
        binding.couponList.setLayoutManager(new LinearLayoutManager(this));
        binding.couponList.setAdapter(adapter);
    }

    private void setupSkus(final Journey journey) {
        SkuAdapter adapter = new SkuAdapter(journey);
        // Plain SKUs are laid out three to a row.
        binding.normalList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.normalList.setAdapter(adapter);
    }

    private void setupHotelSkus(final Journey journey) {
        HotelSkuAdapter adapter = new HotelSkuAdapter(journey);
        binding.hotelList.setLayoutManager(new LinearLayoutManager(this));
        binding.hotelList.setAdapter(adapter);
    }

    private void setupTabs(Journey journey) {
        // Tab position 0 maps to webIntro and position 1 to webNotice in the listener below.
        TabLayout.Tab tab = binding.detailTab.newTab();
        tab.setText("路线介绍");
        binding.detailTab.addTab(tab, 0);
        tab = binding.detailTab.newTab();
        tab.setText("购买须知");
        binding.detailTab.addTab(tab, 1);
        binding.webIntro.getSettings().setJavaScriptEnabled(true);
        binding.webNotice.getSettings().setJavaScriptEnabled(true);
        // The first tab is selected automatically when added to the empty layout, before this
        // listener exists, so the starting visibility comes from the layout. INVISIBLE rather than
        // GONE keeps the hidden WebView's size and page.
        binding.detailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.webIntro.setVisibility(View.VISIBLE);
                    binding.webNotice.setVisibility(View.INVISIBLE);
                } else {
                    binding.webIntro.setVisibility(View.INVISIBLE);
                    binding.webNotice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
        // The intro tab shows the journey body wrapped by buildHtml; the notice tab loads a fixed
        // page bundled in the app assets.
        binding.webIntro.loadDataWithBaseURL(null, buildHtml(journey.getBody()), "text/html", "UTF-8", null);
        binding.webNotice.loadUrl("file:///android_asset/html/order_notice.html");
    }

    /**
     * Adds a mobile viewport and the asset stylesheet around the body; a null body is concatenated
     * as the text null.
     */
    private String buildHtml(String body) {
        String html = "";
        html += "<html>";
        html += "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">";
        html += "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/order_detail.css\"></head>";
        html += "<body>" + body + "</body></html>";
        return html;
    }

    @SuppressWarnings("unused")
    public void buyNow(View button) {
        // Users who are not logged in are sent to login instead of ordering.
        if (AccountManager.isLoggedIn()) {
            // Nothing to book until the journey has loaded.
            if (binding.getJourney() == null) {
                return;
            }
            Intent orderIntent;
            // HOTEL journeys go to hotel SKU selection with the current date range. Every other
            // type, including a null type, goes to order confirmation with only the journey.
            if ("HOTEL".equals(binding.getJourney().getType())) {
                orderIntent = new Intent(this, OrderHotelSkuSelectActivity.class);
                orderIntent.putExtra("param_journey", binding.getJourney());
                orderIntent.putExtra("param_date_start", startDate);
                orderIntent.putExtra("param_date_end", endDate);
            } else {
                orderIntent = new Intent(this, OrderConfirmActivity.class);
                orderIntent.putExtra("param_journey", binding.getJourney());
            }
            startActivity(orderIntent);
        } else {
            Navigator.openLogin(this);
        }
    }

    @SuppressWarnings("unused")
    public void openService(View button) {
        // Opened with no argument bundle, unlike the bridge version, which passes a phone number.
        new CustomerServiceDialogFragment().show(getSupportFragmentManager(), null);
    }

    /**
     * Keeps the row binding so each bind updates it directly.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        AdapterCouponBinding binding;

        public CouponViewHolder(AdapterCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The journey is fixed at construction, and rows read straight from its coupon list.
     */
    class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {
        private Journey journey;

        public CouponAdapter(Journey journey) {
            this.journey = journey;
        }

        /**
         * Called only through onCreateViewHolder; it inflates with the activity's layout inflater.
         */
        public CouponViewHolder createCouponHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = getLayoutInflater();
            AdapterCouponBinding binding = AdapterCouponBinding.inflate(inflater, parent, false);
            return new CouponViewHolder(binding);
        }

        public void bindCouponHolder(CouponViewHolder holder, int position) {
            // 3 is the generated binding variable id of the coupon
            holder.binding.setVariable(3, journey.getCoupons().get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Zero rows when the journey or its list is null, so bind never reads a missing list.
            if (journey != null && journey.getCoupons() != null) {
                return journey.getCoupons().size();
            }
            return 0;
        }

        @Override
        public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCouponHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CouponViewHolder holder, int position) {
            bindCouponHolder(holder, position);
        }
    }

    class HotelSkuViewHolder extends RecyclerView.ViewHolder {
        HotelSkuBinding binding;

        public HotelSkuViewHolder(HotelSkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class HotelSkuAdapter extends RecyclerView.Adapter<HotelSkuViewHolder> {
        /**
         * Built from the activity context when the adapter is created and reused for every row.
         */
        private LayoutInflater inflater = LayoutInflater.from(JourneyActivity.this);
        private Journey journey;

        public HotelSkuAdapter(Journey journey) {
            this.journey = journey;
        }

        public HotelSkuViewHolder createHotelSkuHolder(ViewGroup parent, int viewType) {
            HotelSkuBinding binding = HotelSkuBinding.inflate(inflater, parent, false);
            return new HotelSkuViewHolder(binding);
        }

        public void bindHotelSkuHolder(HotelSkuViewHolder holder, int position) {
            // RecyclerView only binds positions below getItemCount, so this index is in range.
            holder.binding.setHotelSku(journey.getHotelSkus().get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            if (journey != null && journey.getHotelSkus() != null) {
                return journey.getHotelSkus().size();
            }
            return 0;
        }

        @Override
        public HotelSkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHotelSkuHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(HotelSkuViewHolder holder, int position) {
            bindHotelSkuHolder(holder, position);
        }
    }

    class SkuViewHolder extends RecyclerView.ViewHolder {
        TripGridBinding binding;

        public SkuViewHolder(TripGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class SkuAdapter extends RecyclerView.Adapter<SkuViewHolder> {
        /**
         * Same inflater pattern as HotelSkuAdapter; rows use the grid item layout.
         */
        private LayoutInflater inflater = LayoutInflater.from(JourneyActivity.this);
        private Journey journey;

        public SkuAdapter(Journey journey) {
            this.journey = journey;
        }

        public SkuViewHolder createSkuHolder(ViewGroup parent, int viewType) {
            TripGridBinding binding = TripGridBinding.inflate(inflater, parent, false);
            return new SkuViewHolder(binding);
        }

        public void bindSkuHolder(SkuViewHolder holder, int position) {
            holder.binding.setSku(journey.getSkus().get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // As in the other adapters, a null journey or SKU list yields an empty grid.
            if (journey != null && journey.getSkus() != null) {
                return journey.getSkus().size();
            }
            return 0;
        }

        @Override
        public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSkuHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(SkuViewHolder holder, int position) {
            bindSkuHolder(holder, position);
        }
    }

}
