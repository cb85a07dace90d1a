package com.draledor.travel.core.helper;

import com.draledor.travel.api.model.Interest;

/**
 * Helpers of the search screens.
 */
public class SearchHistory {

    /**
     * Never null, so the row can parse it as a Uri.
     */
    public static String getCoverUrl(Interest interest) {
        return interest == null || interest.getImage() == null ? "" : interest.getImage();
    }

    public static String getPriceText(Interest interest) {
        return interest == null || interest.getPrice() == null ? "" : interest.getPrice();
    }
}
