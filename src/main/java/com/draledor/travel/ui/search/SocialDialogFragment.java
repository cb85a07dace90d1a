/*
 * Bottom-anchored dialog that lists the strings passed under the "param_socials" argument.
 * onCreate reads the list, onViewCreated turns each string into a centered, tappable text row
 * followed by a thin divider, and tapping a row copies that string to the clipboard and shows a
 * success toast. onStart styles the window: bottom gravity, full width, white background and the
 * DialogBottom animation. ButterKnife binds the cancel view in onCreateView; cancel dismisses the
 * dialog, and onDestroyView releases the binding.
 */
package com.draledor.travel.ui.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.draledor.travel.BaseApplication;
import com.draledor.travel.R;
import com.draledor.travel.core.helper.ToastUtil;
import com.draledor.travel.core.util.DensityUtils;
import com.draledor.travel.ui.common.BaseDialogFragment;

import java.util.ArrayList;

public class SocialDialogFragment extends BaseDialogFragment {
	private ArrayList<String> socials;
	private Unbinder unbinder;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// onViewCreated iterates this list, so the dialog must be created with arguments
			// carrying it.
			socials = getArguments().getStringArrayList("param_socials");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The window feature must be requested before any content is added, which is why it comes
		// first in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		final View view = inflater.inflate(R.layout.dialog_social, container, false);
		// The Unbinder is kept so onDestroyView can detach the cancel listener.
		unbinder = ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		LinearLayout socialContainer = view.findViewById(R.id.social_container);

		// Rows follow list order, and a divider follows every row, the last one included; for two
		// strings the container gets four children.
		for (int i = 0; i < socials.size(); i++) {
			// Final so each click listener captures the string of its own row.
			final String social = socials.get(i);
			TextView textView = new TextView(getContext());
			textView.setText(social);
			textView.setTextSize(16);
			textView.setTextColor(0xff1577f7);
			// Gives 10dp of padding above and below, converted to pixels for the screen density.
			textView.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
					.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			socialContainer.addView(textView);

			View separateLine = new View(getContext());
			separateLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
					.MATCH_PARENT, DensityUtils.dpToPx(0.5f)));
			separateLine.setBackgroundColor(0xffc7c7c7);
			socialContainer.addView(separateLine);

			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The clipboard service is taken from the application instance rather than the
					// dialog's context.
					ClipboardManager manager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
					// The plain-text clip is labelled "Social" and holds exactly the row's text.
					manager.setPrimaryClip(ClipData.newPlainText("Social", social));
					ToastUtil.showToastResource(R.string.share_copy_success);
				}
			});
		}

	}

	@OnClick(R.id.cancel)
	public void onClick(View v) {
		// Only the cancel view is bound to this method; dismissAllowingStateLoss avoids the
		// exception a plain dismiss throws once state has been saved.
		if (v.getId() == R.id.cancel) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// There may be no dialog or window, for example when the fragment is not shown as a
		// dialog, and then the styling is skipped.
		if (getDialog() == null || getDialog().getWindow() == null)
			return;
		Window window = getDialog().getWindow();
		window.getAttributes().windowAnimations = R.style.DialogBottom;
		window.setBackgroundDrawableResource(android.R.color.white);

		window.setGravity(Gravity.BOTTOM);
		// Set after super.onStart has shown the dialog, so full width and wrap height apply to the
		// window that is on screen.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
}
