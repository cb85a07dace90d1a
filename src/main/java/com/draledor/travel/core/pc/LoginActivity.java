/*
 * Signs a user in with a phone number and a verification code, or through WeChat authorization via
 * ShareHelper. Input listeners gate the form: the phone field enables the code field, and both
 * fields together enable the login button. requestCaptcha asks the server for a code, disables the
 * code view, and on success starts a countdown driven by countdownHandler that re-enables the view
 * at zero. login posts the phone and code, then saves the returned Account, posts a LoginEvent on
 * EventBus and closes. The activity also subscribes to LoginEvent, so any login path that posts
 * one closes this screen.
 */
package com.draledor.travel.core.pc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.event.LoginEvent;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.helper.ShareHelper;
import com.draledor.travel.core.helper.ToastUtil;
import com.draledor.travel.core.util.IdCardValidator;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.core.util.network.error.ApiError;
import com.draledor.travel.ui.common.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.Locale;

/**
 * 注册或登录（无密码）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife. It is both the tap target that requests a code and the label that
     * shows the countdown; while disabled, no new code request can be started.
     */
    @BindView(R.id.captcha)
    TextView mCaptchaView;

    private EditText phoneInput;
    private EditText captchaInput;

    private Button loginButton;
    /**
     * Seconds left in the resend countdown. Only countdownHandler changes it, and it is set back
     * to 60 when a countdown ends, so each new countdown starts from 60.
     */
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSwipeBackEnabled(false);
        // Needed for onEvent to receive LoginEvent; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must come after setContentView because it looks views up in the inflated layout. It
        // fills mCaptchaView and attaches the click handlers for login, captcha and close.
        ButterKnife.bind(this);
        captchaInput = findViewById(R.id.input_captcha);
        phoneInput = findViewById(R.id.input_phone);
        loginButton = findViewById(R.id.login);
        // Pressing Done on the keyboard in the code field runs the same login as the button.
        // Returning true consumes the action, and other actions fall through to the default
        // handling.
        captchaInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // This checks length only. For example, 10 characters keep the code field disabled
                // and 11 enable it; the number's format is checked later by isPhoneNumber.
                if (!TextUtils.isEmpty(content) && content.length() >= 11) {
                    captchaInput.setEnabled(true);
                } else {
                    captchaInput.setEnabled(false);
                }
            }
        });
        captchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields only need to be non-empty here, so the button can be enabled with a
                // short phone number; login then rejects it.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(phoneInput.getText().toString())) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending countdown tick so the handler does not update mCaptchaView after the
        // activity is gone.
        countdownHandler.removeMessages(1);
    }

    /**
     * Each message with what == 1 shows the current count, then either finishes or decrements and
     * schedules the next tick 1000 ms later. Starting at 60, the view shows 60, 59, … 0, so it
     * takes 61 ticks, about 60 seconds, before the view is enabled again.
     */
    private final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mCaptchaView.setText(getString(R.string.login_captcha_countdown, countdownSeconds));
                // At zero, the countdown text just set is replaced by the normal label and the
                // counter is reset for the next request.
                if (countdownSeconds == 0) {
                    mCaptchaView.setEnabled(true);
                    mCaptchaView.setText(R.string.login_captcha);
                    countdownSeconds = 60;
                } else {
                    countdownSeconds--;
                    Message delayedMessage = obtainMessage(1);
                    sendMessageDelayed(delayedMessage, 1000);
                }
            }
        }
    };

    @Override
    @OnClick({R.id.login, R.id.captcha, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.captcha:
                requestCaptcha();
                break;
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the authorized openId and accessToken and starts the WeChat login; this screen
     * closes only if a LoginEvent is later posted.
     */
    public void wxLogin(View view) {
        ShareHelper.authorize(this, SHARE_MEDIA.WEIXIN, new ShareHelper.AuthListener() {
            @Override
            public void onAuthorized(String openId, String accessToken) {
                // loginWithWechat keeps the openId and accessToken of the account stored before it.
                Account account = new Account();
                account.setOpenId(openId);
                account.setAccessToken(accessToken);
                AccountManager.saveAccount(account);
                AccountManager.loginWithWechat(account);
            }
        });
    }

    /**
     * A WeChat login ends here, as a login with the code does.
     */
    public void onEvent(LoginEvent event) {
        finish();
    }

    /**
     * Rejects an invalid number with a toast before any request is sent. After queuing, the code
     * view stays disabled until either the error callback or the end of the countdown enables it
     * again.
     */
    private void requestCaptcha() {
        String phone = phoneInput.getText().toString();
        if (!IdCardValidator.isPhoneNumber(phone)) {
            ToastUtil.showToastResource(R.string.login_phone_error);
            return;
        }
        GsonRequest request = new GsonRequest<String>(Request.Method.GET,
                String.format(Locale.getDefault(), 
                "https://api.tripapp.example/v1/login/vcode?mobile=%s", phone),
                new TypeToken<Result<String>>() {
                }.getType(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ToastUtil.showToastResource(R.string.login_captcha_success);
                        // Starts the countdown from the current countdownSeconds, which is 60
                        // unless a countdown is still running.
                        countdownHandler.sendEmptyMessage(1);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showToastResource(R.string.login_captcha_failed);
                        // On failure, the view is enabled right away so the user can retry without
                        // waiting for a countdown.
                        mCaptchaView.setEnabled(true);
                    }
                });
        RequestManager.addRequest(request);
        // Disabling happens after queuing. Volley delivers callbacks on the main thread, so a
        // callback's re-enable runs after this line.
        mCaptchaView.setEnabled(false);
    }

    /**
     * Checks run in order, each with its own message: an empty phone or code first, then the phone
     * format. Only input that passes both is sent.
     */
    private void login() {
        String phone = phoneInput.getText().toString();
        String captcha = captchaInput.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(captcha)) {
            ToastUtil.showToastResource(R.string.login_phone_or_captcha_empty);
            return;
        }
        if (!IdCardValidator.isPhoneNumber(phone)) {
            ToastUtil.showToastResource(R.string.login_phone_error);
            return;
        }
        GsonRequest<Account> request = new GsonRequest<>(Request.Method.POST,
                "https://api.tripapp.example/v1/login/vcode",
                new TypeToken<Result<Account>>() {
                }.getType(),
                new Response.Listener<Account>() {
                    @Override
                    public void onResponse(Account response) {
                        // A null Account does nothing: no toast, nothing is saved and the screen
                        // stays open.
                        if (response != null) {
                            AccountManager.saveAccount(response);
                            // This activity is itself subscribed to LoginEvent, so onEvent also
                            // calls finish in addition to the call below.
                            EventBus.getDefault().post(new LoginEvent(response));
                            finish();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only ApiError errors show a message. Network and parse failures are
                        // silent.
                        if (error instanceof ApiError) {
                            ToastUtil.showToastResource(((ApiError) error).getMessageResId());
                        }
                    }
                }
        );
        // Both parameters are added before the request is queued, so they are in place when it is
        // sent.
        request.addParam("mobile", phone);
        request.addParam("code", captcha);
        RequestManager.addRequest(request);
    }

}
