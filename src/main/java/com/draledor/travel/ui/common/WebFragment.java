/*
 * Embeds a web page in a fragment. The URL comes from arguments, with an HTML argument used when
 * the controller declines the URL. A CommonJSInterface is exposed as "travel". The updateTitle
 * flag is saved with instance state and read back in onCreate, onCreateView and
 * onViewStateRestored. The controller is created in onViewCreated, and resume, pause and destroy
 * are passed to it.
 */
package com.draledor.travel.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.draledor.travel.R;
import com.draledor.travel.core.util.WebViewUtils;
import com.draledor.travel.ui.common.jsinterface.CommonJSInterface;

public class WebFragment extends BaseFragment {

	private WebPageController pageController;

	public WebView webView;

	/**
	 * Passed to WebViewUtils.configureWebView when the view is created.
	 */
	private boolean cacheEnabled = true;
	private boolean updateTitle = true;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("updateTitle")) {
				updateTitle = savedInstanceState.getBoolean("updateTitle", true);
			}
		}
		// The fragment reuses the activity_web layout.
		return inflater.inflate(R.layout.activity_web, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		webView = view.findViewById(R.id.webview);
        // The bridge receives this fragment, so page callbacks such as onPageLoaded reach this
        // class.
        webView.addJavascriptInterface(new CommonJSInterface(this), "travel");
		String url = getArguments() != null ? getArguments().getString("param_url") : null;
		String html = getArguments() != null ? getArguments().getString("param_html") : null;
		WebViewUtils.configureWebView(webView, cacheEnabled);
		// The fullscreen container is looked up in the host activity's layout, not in this
		// fragment's view. The host must be an AppCompatActivity for the cast to succeed.
		pageController = new WebPageController((AppCompatActivity) getActivity(), view, getActivity().findViewById(R.id.fullscreen_container), url);
		pageController.setUpdateTitle(updateTitle);
		// The HTML argument is used only when the controller does not load the URL.
		if (pageController.shouldLoadUrl()) {
			if (!TextUtils.isEmpty(url)) {
				pageController.loadUrl(url);
			}
		} else {
			if (!TextUtils.isEmpty(html)) {
				pageController.loadHtml(html);
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The saved flag is read here too, so it is set before onCreateView and onViewCreated
			// run.
			if (savedInstanceState.containsKey("updateTitle")) {
				updateTitle = savedInstanceState.getBoolean("updateTitle", true);
			}
		}
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("updateTitle")) {
				updateTitle = savedInstanceState.getBoolean("updateTitle", true);
			}
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Restored under the same key in the three callbacks above.
		outState.putBoolean("updateTitle", updateTitle);
	}

	@Override
	public void onResume() {
		super.onResume();
		pageController.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		pageController.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The controller is created only in onViewCreated, so it can be null if the view was never
		// made.
		if (pageController != null) {
			pageController.destroy();
		}
	}

	public void reload() {
		pageController.reload();
	}

	/**
	 * The page says it has loaded; the bridge calls this off the UI thread.
	 */
	public void onPageLoaded() {
		// Needs an attached activity, because getActivity() is used to post to the main thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				pageController.onPageLoaded();
			}
		});
	}
}
