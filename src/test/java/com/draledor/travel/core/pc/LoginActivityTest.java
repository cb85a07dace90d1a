package com.draledor.travel.core.pc;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.core.helper.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login by a code sent to the phone, and by WeChat, over the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInTest {

    @Test
    public void codeByPhoneWithCountdownThenLogin() throws Exception {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText phone = login.findViewById(R.id.input_phone);
        final TextView captcha = login.findViewById(R.id.captcha);
        EditText code = login.findViewById(R.id.input_captcha);

        phone.setText("2380000009x");
        assertTrue(code.isEnabled());
        click(captcha);
        assertEquals(login.getString(R.string.login_phone_error), ShadowToast.getTextOfLatestToast());

        phone.setText("13800000009");
        click(captcha);
        assertFalse(captcha.isEnabled());
        await(() -> login.getString(R.string.login_captcha_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60秒后重新获取", captcha.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(login.getString(R.string.login_captcha), captcha.getText().toString());
        assertTrue(captcha.isEnabled());

        code.setText("0000");
        click(login.findViewById(R.id.login));
        await(() -> login.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(AccountManager.loadAccount());

        code.setText("0009");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(login::isFinishing);
        assertTrue(AccountManager.loadAccount().getToken().startsWith("u"));
    }

    @Test
    public void wechatLoginSignsInTheAccountOfItsOpenId() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

        click(login.findViewById(R.id.wx_login));

        await(login::isFinishing);
        Account account = AccountManager.loadAccount();
        assertEquals("u1.seed-token-1", account.getToken());
        assertEquals("wx-open-1", account.getOpenId());
    }
}
