/*
 * Exercises the My tab of MainActivity under Robolectric in three tests: profile display and
 * nickname edits, where each row leads when signed out and signed in, and two rounds of avatar
 * pick, crop and upload. Every test opens the tab through openMyTab, which fills the controller
 * and activity fields that the other helpers read. closeMain destroys that controller after each
 * test. awaitProfile treats the unpaid-order badge turning visible as the sign that the fetched
 * profile is bound. OnePhoto answers the picker's image query with a single row pointing at a file
 * the avatar test writes.
 */
package com.draledor.travel.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.pc.LoginActivity;
import com.draledor.travel.core.util.ImagePicker;
import com.draledor.travel.ui.MainActivity;
import com.draledor.travel.ui.common.PhotoPickerActivity;
import com.draledor.travel.ui.order.CustomerServiceDialogFragment;
import com.draledor.travel.ui.order.OrderListActivity;
import com.draledor.travel.ui.order.PassengerListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab of MainActivity over the backend stand-in: profile, edits, rows and the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends StandInTest {

    /**
     * Set only by openMyTab, and closeMain destroys it after every test, so each test must open
     * the tab before it ends.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeMain() {
        controller.destroy();
    }

    /**
     * Grants the storage write permission on the application's shadow before the activity is
     * built, so a check for it by the tab or the screens it opens reports it granted.
     */
    private MyFragment openMyTab() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return (MyFragment) openTab(main, "tab_my");
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    /** The badge of unpaid orders shows the fetched profile. */
    private TextView awaitProfile() throws Exception {
        // The badge is child 1 of order_zone; its turning visible is taken as the fetched profile
        // having been bound.
        final TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.order_zone)).getChildAt(1);
        await(() -> badge.getVisibility() == View.VISIBLE);
        return badge;
    }

    @Test
    public void cachedThenFetchedProfileWithBadgeAndNameEdits() throws Exception {
        // Signing in before the tab opens lets it show the saved account first;
        // executePendingBindings applies that binding at once, so the cached name can be read
        // before the profile request answers.
        signIn();
        DataBindingUtil.findBinding(openMyTab().getView()).executePendingBindings();
        final EditText name = (EditText) text(R.id.click_to_login);
        assertEquals("本地", name.getText().toString());

        // Once the badge shows, the fetched name and description have replaced the cached ones,
        // and the badge holds the count of one unpaid order.
        assertEquals("1", awaitProfile().getText().toString());
        assertEquals("小游", name.getText().toString());
        assertEquals("走遍山水", text(R.id.info_desc).getText().toString());

        // The DONE editor action submits the nickname; the wait ends only when the saved account
        // carries the new name, and the success toast is then the latest one.
        name.setText("新名");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> "新名".equals(AccountManager.loadAccount().getName()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A name of one space is refused with a toast, and the field is put back to the last saved
        // name rather than left blank.
        name.setText(" ");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("新名", name.getText().toString());
    }

    @Test
    public void rowsOpenLoginSignedOutAndTheirScreensSignedIn() throws Exception {
        // Opened without signing in, the tab shows the login prompt, and the order row starts
        // LoginActivity instead of the order list.
        MyFragment my = openMyTab();
        ShadowActivity shadow = shadowOf(main);
        click(main.findViewById(R.id.order_zone));
        assertEquals("点击登录", text(R.id.click_to_login).getText().toString());
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        signIn();
        // The tab is already open, so after signIn the profile is reloaded by calling loadProfile
        // directly.
        my.loadProfile();
        awaitProfile();
        click(main.findViewById(R.id.setting_zone));
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.passenger_zone));
        Intent passengers = shadow.getNextStartedActivity();
        assertEquals(PassengerListActivity.class.getName(), passengers.getComponent().getClassName());
        assertTrue(passengers.getBooleanExtra("param_manage_mode", false));
        click(main.findViewById(R.id.order_zone));
        Intent orders = shadow.getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // Comparing the extra with the int 1 boxes it to Integer, so this holds only if the extra
        // is an Integer equal to the badge's count.
        assertEquals(1, orders.getSerializableExtra("param_need_pay_count"));
        click(main.findViewById(R.id.service_zone));
        assertTrue(my.getChildFragmentManager().getFragments().get(0) instanceof CustomerServiceDialogFragment);
    }

    /** MediaStore's images: one photo. */
    public static class OnePhoto extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself; the test sets it before
         * registering, and every query reads it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores uri, projection, selection and sort, and always returns one row: the file
            // path in _data and a size of 400 by 300.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "width", "height"});
            cursor.addRow(new Object[]{path, 400, 300});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void avatarPickedCroppedUploadedAndShownTwice() throws Exception {
        signIn();
        openMyTab();
        awaitProfile();
        // The photo is a short text file under the external files dir; only its path reaches the
        // picker, through OnePhoto.
        File photo = new File(main.getExternalFilesDir(null), "DCIM/p1.jpg");
        write(photo, "photo");
        OnePhoto.path = photo.getPath();
        // Registered under the media authority, the one MediaStore's content URIs use, so the
        // picker's image query is answered by OnePhoto.
        Robolectric.buildContentProvider(OnePhoto.class).create("media");
        String shown = AccountManager.loadAccount().getHeadImage();

        // Two rounds check that a second upload replaces the avatar again; each round waits for
        // the head image to differ from the previous round's.
        for (int i = 0; i < 2; i++) {
            click(main.findViewById(R.id.avatar));
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
            final PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
            final RecyclerView grid = (RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            // Child 1 is the one photo; the wait needs two children and a loaded thumbnail before
            // the click.
            await(() -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(1).findViewById(R.id.image)).getDrawable() != null);
            click(grid.getChildAt(1));
            click(picker.getWindow().getDecorView().findViewById(R.id.photo_picker_done));
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            Intent picked = shadowOf(picker).getResultIntent();
            assertEquals(Uri.fromFile(photo), picked.getData());

            // Handing the pick result back to MainActivity makes it start the crop action on the
            // same file URI.
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
            Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            assertEquals(Uri.fromFile(photo), crop.getData());
            // The crop output is made by writing to the file behind ImagePicker.createImageUri,
            // with the round number in it, so the two uploads carry different bytes.
            write(new File(ImagePicker.createImageUri().getPath()), "cropped " + i);
            shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            // Copied into a final local for the lambda, since shown changes each round.
            final String before = shown;
            await(() -> !before.equals(AccountManager.loadAccount().getHeadImage()));
            shown = AccountManager.loadAccount().getHeadImage();
            assertTrue(shown.startsWith("https://image.app.example/"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * Makes the parent folders first, since DCIM may not exist yet; try-with-resources closes the
     * stream.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
