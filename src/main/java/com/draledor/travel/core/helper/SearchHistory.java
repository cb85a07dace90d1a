package com.draledor.travel.core.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.api.model.Interest;
import com.draledor.travel.core.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史, and the texts of an interest row.
 */
public class SearchHistory {

    // The history grid shows four words a row, two rows at most.
    private static final int MAX_SIZE = 8;

    /**
     * 加载搜索历史, newest first; never null.
     */
    public static synchronized List<String> loadSearchHistory() {
        String json = PreferenceUtils.getString("search", "search_history", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 保存搜索词: a word searched again moves to the front.
     */
    public static synchronized void saveSearchHistory(String word) {
        List<String> history = loadSearchHistory();
        history.remove(word);
        history.add(0, word);
        if (history.size() > MAX_SIZE) {
            history = history.subList(0, MAX_SIZE);
        }
        PreferenceUtils.putString("search", "search_history", new Gson().toJson(history));
    }

    public static synchronized void clearSearchHistory() {
        PreferenceUtils.remove("search", "search_history");
    }

    /**
     * Never null, as the row parses it into a Uri.
     */
    public static String getCoverUrl(Interest interest) {
        return interest == null || interest.getImage() == null ? "" : interest.getImage();
    }

    public static String getPriceText(Interest interest) {
        return interest == null || interest.getPrice() == null ? "" : interest.getPrice();
    }
}
