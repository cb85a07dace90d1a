/*
 * Shows CustomerServiceDialogFragment with a phone number argument. It checks that its cancel
 * button starts no activity, so nothing is dialled, and that it removes the dialog.
 */
package com.draledor.travel.ui.order;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.draledor.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.draledor.travel.StandInTest.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceDialogFragmentTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own host
     * activity.
     */
    private FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    private CustomerServiceDialogFragment show(String phone) {
        CustomerServiceDialogFragment dialog = new CustomerServiceDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param_phone", phone);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Idling runs the pending fragment transaction, so getDialog and its views exist when the
        // test clicks.
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void cancelDialsNothing() {
        CustomerServiceDialogFragment dialog = show("0571-8888888");

        click(dialog.getDialog().findViewById(R.id.cancel));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isAdded());
    }
}
