/*
 * Converts dp to pixels with the application's display metrics and truncates toward zero: at
 * density 1.5, 3 dp gives 4.5 and returns 4.
 */
package com.draledor.travel.core.util;

import android.content.res.Resources;
import android.util.TypedValue;

import com.draledor.travel.BaseApplication;

public class DensityUtils {
  public static int dpToPx(float dp){
    Resources r = BaseApplication.getInstance().getResources();
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    return (int) px;
  }
}
