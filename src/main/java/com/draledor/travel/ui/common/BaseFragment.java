/*
 * Common base for the app's fragments; it adds nothing to Fragment yet.
 */
package com.draledor.travel.ui.common;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
