/*
 * Web page screen with a video layout, driven by WebPageController through the URL, title-update
 * and text-replacement intent extras. It sets up no action bar and no JavaScript bridge, and sends
 * lifecycle calls to the controller.
 */
package com.draledor.travel.ui.common;

import android.os.Bundle;
import android.text.TextUtils;

import com.draledor.travel.R;

public class WebVideoActivity extends BaseActivity {

	private WebPageController pageController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_video);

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
		// Applied only when both strings are non-empty.
		if (!TextUtils.isEmpty(replaceTarget) && !TextUtils.isEmpty(replaceReplacement)) {
			pageController.replaceText(replaceTarget, replaceReplacement);
		}
	}

	/**
	 * Overridden with an empty body, so the base class action bar setup never runs here.
	 */
	@Override
	protected void setupActionBar() {

	}

	protected void setUpdateTitle(boolean update) {
		pageController.setUpdateTitle(update);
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
		pageController.destroy();
	}

	@Override
	public void onBackPressed() {
		// The controller may take the back press first; the activity closes only when it does not.
		if (!pageController.handleBackPressed()) {
			super.onBackPressed();
		}
	}
}
