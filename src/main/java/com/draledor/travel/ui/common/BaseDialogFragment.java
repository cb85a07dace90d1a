/*
 * Common base for the app's dialog fragments; it adds nothing to DialogFragment yet.
 */
package com.draledor.travel.ui.common;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
