package com.draledor.travel.core.helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void newestFirstWithoutRepeatsKeepingEight() {
        for (String word : "1 2 3 4 5 6 7 8 9 3".split(" ")) {
            SearchHistory.saveSearchHistory(word);
        }

        assertEquals(Arrays.asList("3", "9", "8", "7", "6", "5", "4", "2"), SearchHistory.loadSearchHistory());
    }
}
