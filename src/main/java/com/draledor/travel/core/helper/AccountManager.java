/*
 * Keeps the signed-in account as Gson JSON under key "account_object" in the "account"
 * preferences, and runs WeChat login against the server. saveAccount, loadAccount and clearAccount
 * share the class lock, and isLoggedIn works by re-reading and re-parsing that JSON each call.
 * loginWithWechat posts the account's openId and accessToken. On success it merges the locally
 * saved account into the server reply, saves it and posts a LoginEvent; on error it clears the
 * stored account.
 */
package com.draledor.travel.core.helper;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.BaseApplication;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.event.LoginEvent;
import com.draledor.travel.core.util.PreferenceUtils;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.core.util.network.error.ApiError;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 账号操作辅助类
 */
public class AccountManager {

    /**
     * 是否已经登录
     */
    public static boolean isLoggedIn() {
        return loadAccount() != null;
    }

    /**
     * 保存用户信息
     */
    public static synchronized void saveAccount(Account account) {
        // A null account leaves any previously stored account untouched rather than clearing it.
        if (account == null) {
            return;
        }
        Gson gson = new Gson();
        String acJson = gson.toJson(account);
        if (!TextUtils.isEmpty(acJson)) {
            PreferenceUtils.putString("account", "account_object", acJson);
        }
    }

    /**
     * 加载用户信息
     */
    public static synchronized Account loadAccount() {
        // A missing key reads as empty and yields null, so a never-saved or cleared account makes
        // isLoggedIn false.
        String accJson = PreferenceUtils.getString("account", "account_object", "");
        if (!TextUtils.isEmpty(accJson)) {
            Gson gson = new Gson();
            Account account = gson.fromJson(accJson, Account.class);
            if (account != null) {
                return account;
            }
        }
        return null;
    }

    /**
     * 获取Token中第一个"."之前的部分
     */
    public static String getUserIdFromToken() {
        // Reads the stored account the same way as loadAccount, but outside the class lock.
        String accJson = PreferenceUtils.getString("account", "account_object", "");
        if (!TextUtils.isEmpty(accJson)) {
            Gson gson = new Gson();
            Account account = gson.fromJson(accJson, Account.class);
            if (account != null && !TextUtils.isEmpty(account.getToken())) {
                // Splits on a literal dot, so token "abc.def" gives "abc", and a token with no dot
                // is returned whole. A token made only of dots splits to an empty array and gives
                // null.
                String[] split = account.getToken().split("\\.");
                if (split.length > 0) {
                    return split[0];
                }
            }
        }
        return null;
    }

    /**
     * 清除用户信息
     */
    public static synchronized void clearAccount() {
        // Removing the key is what makes later loadAccount calls return null.
        PreferenceUtils.remove("account", "account_object");

    }

    /**
     * 微信登录
     */
    public static void loginWithWechat(Account account) {
        // The account argument must be non-null, because its openId and accessToken are read below
        // to build the request parameters.
        GsonRequest<Account> request = new GsonRequest<Account>(
                Request.Method.POST,
                "https://api.travelapp.example/v1/login/wechat",
                new TypeToken<Result<Account>>() {
                }.getType(),
                new Response.Listener<Account>() {
                    @Override
                    public void onResponse(Account serverAccount) {
                        handleLogin(serverAccount);
                    }

                    /**
                     * 登陆处理
                     */
                    private void handleLogin(Account serverAccount) {
                        if (serverAccount == null) {
                            return;
                        }
                        // Login succeeds only when an account was already saved locally before the
                        // response arrived. Without one, the stored data is cleared and a failure
                        // toast is shown instead.
                        Account originAccount = loadAccount();
                        if (originAccount != null) {
                            // 保留本地已保存的accessToken和openId
                            serverAccount.setAccessToken(originAccount.getAccessToken());
                            // The server reply is saved only after the local accessToken and
                            // openId are copied into it, so these two fields survive the
                            // overwrite. The event is posted after the save, so subscribers
                            // calling loadAccount see the new account.
                            serverAccount.setOpenId(originAccount.getOpenId());
                            AccountManager.saveAccount(serverAccount);
                            EventBus.getDefault().post(new LoginEvent(serverAccount));
                            Toast.makeText(BaseApplication.getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                        } else {
                            clearAccount();
                            Toast.makeText(BaseApplication.getContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 登录失败，提示用户，并重置数据
                        clearAccount();
                        // ApiError supplies a string resource id shown as a long toast; any other
                        // Volley error gets the generic failure text.
                        if (error instanceof ApiError) {
                            ToastUtil.showToastResourceWithDuration(((ApiError) error).getMessageResId(), Toast.LENGTH_LONG);
                        } else {
                            Toast.makeText(BaseApplication.getContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            // Overridden with an empty body, so this request gets no headers added at all.
            @Override
            protected void addHeaders(Map<String, String> headers) {
                // 登录请求不添加请求头
            }
        };
        request.addParam("openId", account.getOpenId());
        request.addParam("accessToken", account.getAccessToken());

        RequestManager.addRequest(request);
    }

}
