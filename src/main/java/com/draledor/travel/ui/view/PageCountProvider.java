/*
 * Lets a ViewPager report its own page count, which IconPageIndicator reads before any adapter
 * count.
 */
package com.draledor.travel.ui.view;

public interface PageCountProvider {
    public int getPageCount();
}
