/*
 * Maps inflated Android layouts to the binding classes that wrap them, for the data binding
 * library, which looks them up by layout resource ID. A static table turns each of 36 layout
 * resource IDs into a local number from 1 to 36. getDataBinder switches on that number, checks the
 * root view's tag against the one string expected for that layout, and builds the matching
 * binding. getLayoutId goes the other way, from a tag string back to a resource ID, and
 * convertBrIdToString names bindable property IDs from a second table; collectDependencies adds
 * one further mapper from the library's base adapters package.
 */
package com.draledor.travel;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.draledor.travel.databinding.AdapterContactDefaultBindingImpl;
import com.draledor.travel.databinding.AdapterContactNormalBindingImpl;
import com.draledor.travel.databinding.AdapterCouponBindingImpl;
import com.draledor.travel.databinding.AdapterDialogCouponBindingImpl;
import com.draledor.travel.databinding.ArticleHeaderItemBinding;
import com.draledor.travel.databinding.ArticleHour36GridItemBinding;
import com.draledor.travel.databinding.ArticleHour36BindingImpl;
import com.draledor.travel.databinding.ArticleItemBinding;
import com.draledor.travel.databinding.ArticleItemBindingImpl;
import com.draledor.travel.databinding.Hour36ArticleItemBinding;
import com.draledor.travel.databinding.HotelDateBindingImpl;
import com.draledor.travel.databinding.HotelOrderBinding;
import com.draledor.travel.databinding.HotelSelectBindingImpl;
import com.draledor.travel.databinding.HotelSkuBindingImpl;
import com.draledor.travel.databinding.JourneyBindingImpl;
import com.draledor.travel.databinding.JourneyCoverBinding;
import com.draledor.travel.databinding.JourneyCoverBindingImpl;
import com.draledor.travel.databinding.JourneyDetailBindingImpl;
import com.draledor.travel.databinding.JourneyHotelBindingImpl;
import com.draledor.travel.databinding.OrderDetailBindingImpl;
import com.draledor.travel.databinding.OrderItemBinding;
import com.draledor.travel.databinding.PassengerBinding;
import com.draledor.travel.databinding.PassengerEditBinding;
import com.draledor.travel.databinding.PassengerInfoBinding;
import com.draledor.travel.databinding.ProfileSettingsBindingImpl;
import com.draledor.travel.databinding.SearchArticleBindingImpl;
import com.draledor.travel.databinding.SearchInterestBindingImpl;
import com.draledor.travel.databinding.SearchTopicBindingImpl;
import com.draledor.travel.databinding.TopicAdBindingImpl;
import com.draledor.travel.databinding.TopicBindingImpl;
import com.draledor.travel.databinding.TopicDetailBinding;
import com.draledor.travel.databinding.TopicDetailFiveBindingImpl;
import com.draledor.travel.databinding.TopicDetailThreeBindingImpl;
import com.draledor.travel.databinding.TopicHeaderBinding;
import com.draledor.travel.databinding.TripGridBindingImpl;
import com.draledor.travel.databinding.WeekRangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables, so separate instances answer
 * identically and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout resource ID, valued with the local case number that getDataBinder switches
   * on; 36 is only an initial capacity hint, and the array grows if more entries are added.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(36);

  static {
    // Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
    // stay free to mean "layout not handled here". Each number put here needs a matching case
    // below and a matching tag entry in InnerLayoutIdLookup, or that layout gets no binding or
    // fails its tag check.
    layoutIds.put(R.layout.activity_article_hour36, 1);
    layoutIds.put(R.layout.activity_hotel_select, 2);
    layoutIds.put(R.layout.activity_journey, 3);
    layoutIds.put(R.layout.activity_journey_hotel_date, 4);
    layoutIds.put(R.layout.activity_order, 5);
    layoutIds.put(R.layout.activity_order_confirm, 6);
    layoutIds.put(R.layout.activity_order_hotel_confirm, 7);
    layoutIds.put(R.layout.activity_passenger_add, 8);
    layoutIds.put(R.layout.activity_share_topic, 9);
    layoutIds.put(R.layout.activity_topic_cover, 10);
    layoutIds.put(R.layout.adapter_article, 11);
    layoutIds.put(R.layout.adapter_article_header_item, 12);
    layoutIds.put(R.layout.adapter_article_hour36_grid, 13);
    layoutIds.put(R.layout.adapter_contact_default, 14);
    layoutIds.put(R.layout.adapter_contact_normal, 15);
    layoutIds.put(R.layout.adapter_coupon, 16);
    layoutIds.put(R.layout.adapter_dialog_coupon, 17);
    layoutIds.put(R.layout.adapter_journey, 18);
    layoutIds.put(R.layout.adapter_journey_hotel_select, 19);
    layoutIds.put(R.layout.adapter_journey_hotel_sku, 20);
    layoutIds.put(R.layout.adapter_journey_trip_date, 21);
    layoutIds.put(R.layout.adapter_journey_trip_grid, 22);
    layoutIds.put(R.layout.adapter_order, 23);
    layoutIds.put(R.layout.adapter_order_passenger, 24);
    layoutIds.put(R.layout.adapter_passenger, 25);
    layoutIds.put(R.layout.adapter_search_36h, 26);
    layoutIds.put(R.layout.adapter_search_article, 27);
    layoutIds.put(R.layout.adapter_search_interest, 28);
    layoutIds.put(R.layout.adapter_search_journey, 29);
    layoutIds.put(R.layout.adapter_search_topic, 30);
    layoutIds.put(R.layout.adapter_topic, 31);
    layoutIds.put(R.layout.adapter_topic_ad, 32);
    layoutIds.put(R.layout.adapter_topic_detail_five, 33);
    layoutIds.put(R.layout.adapter_topic_detail_one, 34);
    layoutIds.put(R.layout.adapter_topic_detail_three, 35);
    // The last entry takes the highest local number, 36; a new layout would take 37 and need a
    // case 37 in getDataBinder.
    layoutIds.put(R.layout.fragment_my, 36);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when the
   * layout is not in the table, throws when a known layout's view has no tag or the wrong tag, and
   * otherwise constructs one new binding object from the component and view on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table this yields 0, which skips the whole block and ends in the
    // null return at the bottom.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view, so the check below covers only the view passed in, not
      // its children.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error rather than a miss,
      // so a missing tag surfaces as an exception instead of a silent null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control reaches the closing null only
      // when localizedLayoutId is 0 or has no case.
      switch(localizedLayoutId) {
        // Worked example: a view inflated from R.layout.activity_article_hour36 gives local number
        // 1 from layoutIds; if its tag is exactly "layout/activity_article_hour36_0" the result is
        // a new ArticleHour36BindingImpl, and any other tag leads to the IllegalArgumentException
        // below.
        case  1: {
          // The literal is placed first in equals, so a tag of any object type is compared without
          // a cast, and only a String of exactly this text matches.
          if ("layout/activity_article_hour36_0".equals(tag)) {
            return new ArticleHour36BindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatched view can be identified from the
          // exception text alone.
          throw new IllegalArgumentException("The tag for activity_article_hour36 is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_hotel_select_0".equals(tag)) {
            // This case and case 19 both come from hotel-select layouts but build different
            // classes, JourneyHotelBindingImpl here and HotelSelectBindingImpl there, so each
            // layout's binding can change on its own.
            return new JourneyHotelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_select is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_journey_0".equals(tag)) {
            return new JourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_journey is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_journey_hotel_date_0".equals(tag)) {
            return new HotelDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_journey_hotel_date is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_order_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new JourneyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_order_hotel_confirm_0".equals(tag)) {
            // Several cases, this one included, construct a class whose name lacks the Impl
            // suffix; the switch calls each constructor by name, so renaming a binding class means
            // updating its case.
            return new HotelOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_hotel_confirm is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_passenger_add_0".equals(tag)) {
            return new PassengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passenger_add is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_share_topic_0".equals(tag)) {
            return new TopicHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_topic is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_topic_cover_0".equals(tag)) {
            return new TopicDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_cover is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/adapter_article_0".equals(tag)) {
            // Case 11 builds ArticleItemBinding while case 34 builds ArticleItemBindingImpl, two
            // separate classes for two separate layouts.
            return new ArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_article is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/adapter_article_header_item_0".equals(tag)) {
            return new ArticleHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_article_header_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/adapter_article_hour36_grid_0".equals(tag)) {
            return new ArticleHour36GridItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_article_hour36_grid is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/adapter_contact_default_0".equals(tag)) {
            return new AdapterContactDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contact_default is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/adapter_contact_normal_0".equals(tag)) {
            return new AdapterContactNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contact_normal is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/adapter_coupon_0".equals(tag)) {
            // Worked example: tag "layout/adapter_coupon_0" on a view inflated from
            // R.layout.adapter_coupon goes through local number 16 to this constructor, while a
            // tag such as "layout/adapter_coupon_1" fails the equals check and throws.
            return new AdapterCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_coupon is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/adapter_dialog_coupon_0".equals(tag)) {
            return new AdapterDialogCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dialog_coupon is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/adapter_journey_0".equals(tag)) {
            // This case and case 29 build two distinct classes, JourneyCoverBindingImpl here and
            // JourneyCoverBinding there, for the adapter_journey and adapter_search_journey
            // layouts.
            return new JourneyCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_journey is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/adapter_journey_hotel_select_0".equals(tag)) {
            return new HotelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_journey_hotel_select is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/adapter_journey_hotel_sku_0".equals(tag)) {
            return new HotelSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_journey_hotel_sku is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/adapter_journey_trip_date_0".equals(tag)) {
            return new WeekRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_journey_trip_date is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/adapter_journey_trip_grid_0".equals(tag)) {
            return new TripGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_journey_trip_grid is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/adapter_order_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_order is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/adapter_order_passenger_0".equals(tag)) {
            return new PassengerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_order_passenger is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/adapter_passenger_0".equals(tag)) {
            return new PassengerEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_passenger is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/adapter_search_36h_0".equals(tag)) {
            return new Hour36ArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_36h is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/adapter_search_article_0".equals(tag)) {
            return new SearchArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_article is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/adapter_search_interest_0".equals(tag)) {
            return new SearchInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_interest is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/adapter_search_journey_0".equals(tag)) {
            return new JourneyCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_journey is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/adapter_search_topic_0".equals(tag)) {
            return new SearchTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_topic is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/adapter_topic_0".equals(tag)) {
            return new TopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/adapter_topic_ad_0".equals(tag)) {
            return new TopicAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_ad is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/adapter_topic_detail_five_0".equals(tag)) {
            return new TopicDetailFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_detail_five is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/adapter_topic_detail_one_0".equals(tag)) {
            return new ArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_detail_one is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/adapter_topic_detail_three_0".equals(tag)) {
            return new TopicDetailThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_detail_three is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_my_0".equals(tag)) {
            // The fragment_my layout is the only one here whose name begins with fragment, yet it
            // takes the same tag check and construction path as the activity and adapter layouts.
            return new ProfileSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in layoutIds, which tells the caller this mapper has no binding
    // for the layout.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so indexing the array below
    // cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout counts as known here exactly
    // when it is known there.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view overload, only the first root view's tag is checked, and a known
      // layout with no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout is in the table.
    return null;
  }

  /**
   * Turns a layout tag string back into its R.layout resource ID and returns 0 for a null or
   * unknown tag, the same "not found" value the layoutIds lookups rely on.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup keeps a null tag on the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup, so its table is built on
    // the first call and not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; unboxing an absent entry directly would throw
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a bindable ID from InnerBrLookup; IDs outside 0 to 22 return null,
   * because SparseArray.get gives null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and a new dependency mapper are created on each call, and nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The one dependency is the base adapters mapper, so layouts and property IDs not in these
    // tables can be looked up through that library's mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property ID to name table in its own class so that, under Java's class
   * initialization rules, the table is filled only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 24 is a sizing hint; 23 entries follow, keyed 0 to 22 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // ID 0 maps to "_all", the only entry that is not the name of a single property.
      sKeys.put(0, "_all");
      sKeys.put(1, "manageMode");
      sKeys.put(2, "screenWidth");
      sKeys.put(3, "coupon");
      sKeys.put(4, "journey");
      sKeys.put(5, "endDate");
      sKeys.put(6, "dailyPoint");
      sKeys.put(7, "imgIndicator");
      sKeys.put(8, "hotelSku");
      sKeys.put(9, "article");
      sKeys.put(10, "passenger");
      sKeys.put(11, "interest");
      sKeys.put(12, "stayCount");
      sKeys.put(13, "delState");
      sKeys.put(14, "checked");
      sKeys.put(15, "topic");
      sKeys.put(16, "newOrder");
      sKeys.put(17, "sku");
      sKeys.put(18, "strategy");
      sKeys.put(19, "startDate");
      sKeys.put(20, "account");
      sKeys.put(21, "selected");
      sKeys.put(22, "order");
    }
  }

  /**
   * Keeps the tag-to-layout map out of the outer class so that it is built only on the first
   * getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 36 tags below, one for each entry in layoutIds; each key is the same exact
     * string that the matching getDataBinder case compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Worked example: getLayoutId("layout/activity_article_hour36_0") returns
      // R.layout.activity_article_hour36, and layoutIds maps that ID to local number 1, so both
      // tables have to stay in step whenever a layout is added or renamed.
      sKeys.put("layout/activity_article_hour36_0", R.layout.activity_article_hour36);
      sKeys.put("layout/activity_hotel_select_0", R.layout.activity_hotel_select);
      sKeys.put("layout/activity_journey_0", R.layout.activity_journey);
      sKeys.put("layout/activity_journey_hotel_date_0", R.layout.activity_journey_hotel_date);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_hotel_confirm_0", R.layout.activity_order_hotel_confirm);
      sKeys.put("layout/activity_passenger_add_0", R.layout.activity_passenger_add);
      sKeys.put("layout/activity_share_topic_0", R.layout.activity_share_topic);
      sKeys.put("layout/activity_topic_cover_0", R.layout.activity_topic_cover);
      sKeys.put("layout/adapter_article_0", R.layout.adapter_article);
      sKeys.put("layout/adapter_article_header_item_0", R.layout.adapter_article_header_item);
      sKeys.put("layout/adapter_article_hour36_grid_0", R.layout.adapter_article_hour36_grid);
      sKeys.put("layout/adapter_contact_default_0", R.layout.adapter_contact_default);
      sKeys.put("layout/adapter_contact_normal_0", R.layout.adapter_contact_normal);
      sKeys.put("layout/adapter_coupon_0", R.layout.adapter_coupon);
      sKeys.put("layout/adapter_dialog_coupon_0", R.layout.adapter_dialog_coupon);
      sKeys.put("layout/adapter_journey_0", R.layout.adapter_journey);
      sKeys.put("layout/adapter_journey_hotel_select_0", R.layout.adapter_journey_hotel_select);
      sKeys.put("layout/adapter_journey_hotel_sku_0", R.layout.adapter_journey_hotel_sku);
      sKeys.put("layout/adapter_journey_trip_date_0", R.layout.adapter_journey_trip_date);
      sKeys.put("layout/adapter_journey_trip_grid_0", R.layout.adapter_journey_trip_grid);
      sKeys.put("layout/adapter_order_0", R.layout.adapter_order);
      sKeys.put("layout/adapter_order_passenger_0", R.layout.adapter_order_passenger);
      sKeys.put("layout/adapter_passenger_0", R.layout.adapter_passenger);
      sKeys.put("layout/adapter_search_36h_0", R.layout.adapter_search_36h);
      sKeys.put("layout/adapter_search_article_0", R.layout.adapter_search_article);
      sKeys.put("layout/adapter_search_interest_0", R.layout.adapter_search_interest);
      sKeys.put("layout/adapter_search_journey_0", R.layout.adapter_search_journey);
      sKeys.put("layout/adapter_search_topic_0", R.layout.adapter_search_topic);
      sKeys.put("layout/adapter_topic_0", R.layout.adapter_topic);
      sKeys.put("layout/adapter_topic_ad_0", R.layout.adapter_topic_ad);
      sKeys.put("layout/adapter_topic_detail_five_0", R.layout.adapter_topic_detail_five);
      sKeys.put("layout/adapter_topic_detail_one_0", R.layout.adapter_topic_detail_one);
      sKeys.put("layout/adapter_topic_detail_three_0", R.layout.adapter_topic_detail_three);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
    }
  }
}
