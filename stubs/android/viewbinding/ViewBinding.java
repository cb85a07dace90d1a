package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's viewbinding artifact, which Maven Central does not serve.
 */
public interface ViewBinding {
    View getRoot();
}
