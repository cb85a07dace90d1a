/*
 * Full-screen web page driven by WebPageController. The URL, title, title-update flag, text
 * replacement, hidden action bar and back-confirmation flag all come from intent extras. A
 * CommonJSInterface is exposed to the page as "travel". The activity registers on EventBus so that
 * each LoginEvent pushes a signed user id into the page through setUserId, and the same is done
 * once at creation if already logged in. Lifecycle calls are passed to the controller, and
 * registration is paired with unregistering in onDestroy. Back first goes to the controller, then
 * to canExit.
 */
package com.draledor.travel.ui.common;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.draledor.travel.R;
import com.draledor.travel.core.event.LoginEvent;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.util.Md5Util;
import com.draledor.travel.core.util.NetworkUtils;
import com.draledor.travel.ui.common.jsinterface.CommonJSInterface;

import de.greenrobot.event.EventBus;

public class WebActivity extends BaseActivity {

	private WebPageController pageController;
    private CommonJSInterface jsInterface;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up button goes through the same exit check as the back key.
				if (canExit()) {
					finish();
				}
				return true;
			case R.id.action_share:
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		EventBus.getDefault().register(this);
		WebView webView = findViewById(R.id.webview);
		webView.setBackgroundColor(getResources().getColor(R.color.colorBaseWhite));
        jsInterface = new CommonJSInterface(this);
        // Added before loadUrl below, so the page loaded here can see the bridge object.
        webView.addJavascriptInterface(jsInterface, "travel");

		String url = getIntent() != null ? getIntent().getStringExtra("param_url") : null;
		pageController = new WebPageController(this, findViewById(R.id.root), findViewById(R.id.fullscreen_container), url);
		if (pageController.shouldLoadUrl()) {
			// Title updating defaults to true when there is no intent or the extra is absent.
			setUpdateTitle(getIntent() == null || getIntent().getBooleanExtra("param_update_title_after_loading", true));
			if (!TextUtils.isEmpty(url)) {
				pageController.loadUrl(url);
			}
		}
		String replaceTarget = getIntent().getStringExtra("param_replace_target");
		String replaceReplacement = getIntent().getStringExtra("param_replace_replacement");
		// The replacement is applied only when both the target and the replacement are non-empty.
		if (!TextUtils.isEmpty(replaceTarget) && !TextUtils.isEmpty(replaceReplacement)) {
			pageController.replaceText(replaceTarget, replaceReplacement);
		}

        // Covers a user who is already logged in. Later logins arrive through onEvent.
        if(AccountManager.isLoggedIn()) {
            // hashUserId
            callJsWithParam("setUserId", buildSignedUserId(AccountManager.getUserIdFromToken()));
        }
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			if (getIntent() != null) {
				String title = getIntent().getStringExtra("param_title");
				if (!TextUtils.isEmpty(title)) {
					supportActionBar.setTitle(title);
				}
			}
		}
	}

	@Override
	protected void setupActionBar() {
		// The base action bar setup is skipped only when this extra is true; the default is false.
		if (!getIntent().getBooleanExtra("param_hide_action_bar", false)) {
			super.setupActionBar();
		}
	}

	protected void setUpdateTitle(boolean update) {
		pageController.setUpdateTitle(update);
	}

	public void callJs(String method) {
		pageController.callJs(method);
	}

	public void callJsWithParam(String function, String param) {
		pageController.callJsWithParam(function, param);
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageController.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pageController.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		pageController.destroy();
	}

	@Override
	public void onBackPressed() {
		if (pageController.handleBackPressed()) {
			return;
		}
		if (canExit()) {
			super.onBackPressed();
		}
	}

	private boolean canExit() {
		// Offline, the page is not asked and the screen closes at once.
		if (!NetworkUtils.isNetworkConnected()) {
			return true;
		}
		Bundle bundle = getIntent().getExtras();
		// With the flag set, the page's willBack function is called and the activity stays open.
		if (bundle != null && bundle.getBoolean("param_will_back_action", false)) {
			callJs("willBack");
			return false;
		}
		return true;
	}

	public void reload() {
		pageController.reload();
	}

	/**
	 * The page says it has loaded; the bridge calls this off the UI thread.
	 */
	public void onPageLoaded() {
		// Posted to the main thread so the controller's view work runs there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				pageController.onPageLoaded();
			}
		});
	}

	public void onEvent(LoginEvent event) {
        syncUserId();
	}

    public void syncUserId() {
        // hashUserId
        callJsWithParam("setUserId", buildSignedUserId(AccountManager.getUserIdFromToken()));
    }

    // Wraps the user id with a 3-char MD5 prefix and a 3-char signature suffix
    public String buildSignedUserId(String userId) {
        // A null or empty id gives "". Otherwise the result is the first 3 characters of the id's
        // MD5, then the id, then the first 3 characters of sign(prefix, id). It is always 6
        // characters longer than the id: "12345" becomes 11 characters.
        if(TextUtils.isEmpty(userId)) return "";
        userId =  Md5Util.md5(userId).substring(0, 3) +
                userId +
                sign(Md5Util.md5(userId).substring(0, 3), userId).substring(0, 3);
        return userId;
    }

    private static String sign(String prefix, String phone) {
        // Hashes the prefix, the value passed as phone and a fixed salt, joined by "||".
        return Md5Util.md5(prefix + "||" + phone + "||SIGN_SALT_PLACEHOLDER");
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating a menu resource.
		return true;
	}
}
