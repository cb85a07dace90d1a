/*
 * Covers the passenger screens while signed in. In manage mode the list opens an existing
 * passenger for editing, and the saved name shows once the edit's result is fed back. A new
 * passenger form shows a validation dialog for each bad field in turn, and submit reads and
 * dismisses it. Once the form is valid it saves, and the contact list read back over the API holds
 * the new passenger.
 */
package com.draledor.travel.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Passenger;
import com.draledor.travel.api.model.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassengerTest extends BookingTestBase {

    @Test
    public void manageModeEditsPassenger() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerListActivity.class)
                .putExtra("param_manage_mode", true);
        PassengerListActivity list = Robolectric.buildActivity(PassengerListActivity.class, intent).setup().get();
        RecyclerView listView = (RecyclerView) list.findViewById(R.id.list_view);
        // The account starts with two passengers, and row 0 is the first.
        await(() -> listView.getChildCount() == 2);

        row(listView, 0).findViewById(R.id.edit).performClick();

        Intent edit = shadowOf(list).getNextStartedActivity();
        AddPassengerActivity activity = Robolectric.buildActivity(AddPassengerActivity.class, edit).setup().get();
        shadowOf(getMainLooper()).idle();
        EditText name = (EditText) activity.findViewById(R.id.name);
        assertEquals("张三", name.getText().toString());
        name.setText("张三丰");
        activity.findViewById(R.id.confirm).performClick();
        await(activity::isFinishing);
        // Returning RESULT_OK to the list is what makes it reload and show the new name.
        shadowOf(list).receiveResult(edit, RESULT_OK, null);
        await(() -> shows(row(listView, 0), "张三丰"));
    }

    @Test
    public void addingShowsEachValidationMessageThenAdds() throws Exception {
        AddPassengerActivity activity = Robolectric.buildActivity(AddPassengerActivity.class).setup().get();
        // An empty form fails first on the missing name.
        assertEquals("您尚未添加出行人姓名", submit(activity));
        ((EditText) activity.findViewById(R.id.name)).setText("王五");
        activity.findViewById(R.id.male).performClick();
        ((TextView) activity.findViewById(R.id.born)).setText("2020-3-5");
        ((EditText) activity.findViewById(R.id.phone)).setText("1390000000");
        // The phone has 10 digits and is rejected. The 11-digit number on the next line passes.
        assertEquals("请填写正确的手机号", submit(activity));
        ((EditText) activity.findViewById(R.id.phone)).setText("13900000003");
        ((EditText) activity.findViewById(R.id.identity)).setText("110105199001010030");
        // This identity number is rejected, and clearing it lets the form save, so an empty
        // identity is accepted.
        assertEquals("请填写正确的身份证号", submit(activity));
        ((EditText) activity.findViewById(R.id.identity)).setText("");

        // The message is not checked: no dialog is expected, and the activity should finish
        // instead.
        submit(activity);

        await(activity::isFinishing);
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        List<Passenger> contacts = (List<Passenger>) send(new TypeToken<Result<List<Passenger>>>() {
        }.getType(), Request.Method.GET, "https://api.travelapp.example/v1/profile/contact/list");
        // Index 2 is the third contact, after the account's two existing passengers.
        Passenger added = contacts.get(2);
        assertEquals("王五", added.getName());
        // born within twelve years: a child
        assertTrue(added.isChild());
    }

    /**
     * Taps confirm and gives the message of the dialog that opened for it, if one did.
     */
    private static String submit(AddPassengerActivity activity) {
        // Comparing the latest dialog before and after the click tells a new dialog from an old
        // one. If they are the same object, no dialog opened and null is returned.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity.findViewById(R.id.confirm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == before) {
            return null;
        }
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing keeps this dialog from standing in for the next submit's.
        dialog.dismiss();
        return message;
    }
}
