/*
 * Profile tab that shows the stored account through ProfileSettingsBinding and refreshes it from
 * the profile info endpoint. A logged-in user can edit the name and description, which are sent
 * when Done is pressed, and choose a new avatar. Edits and new avatar URLs go through
 * updateProfile, which posts a key/value pair and copies the returned field into the stored
 * account. The fragment is registered on the default EventBus from onCreate to onDestroy, and its
 * events reload the profile after login, clear it, apply a new avatar URL or lower the
 * unpaid-order count. The bound click zones open settings, passengers, orders, the service dialog
 * or the photo picker, and send users who are not logged in to the login screen instead.
 */
package com.draledor.travel.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.BaseApplication;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.api.model.AccountUpdate;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.event.EmptyEvent;
import com.draledor.travel.core.event.IndexedTextEvent;
import com.draledor.travel.core.event.LoginEvent;
import com.draledor.travel.core.event.TextEvent;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.helper.ToastUtil;
import com.draledor.travel.core.util.AppUtils;
import com.draledor.travel.core.util.ImagePicker;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.databinding.ProfileSettingsBinding;
import com.draledor.travel.ui.common.BaseFragment;
import com.draledor.travel.ui.order.CustomerServiceDialogFragment;
import com.draledor.travel.ui.order.OrderListActivity;
import com.draledor.travel.ui.order.PassengerListActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

import de.greenrobot.event.EventBus;

public class MyFragment extends BaseFragment implements View.OnClickListener {
	private Unbinder unbinder;
	private ProfileSettingsBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lasts from onCreate to onDestroy, so the onEvent handlers can run while the
		// fragment is hidden.
		EventBus.getDefault().register(this);
		// Records an analytics event each time the fragment is created.
		MobclickAgent.onEvent(getActivity(), "UM_EVENT_USER");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The binding is kept as a field because the listeners, network callbacks and event
		// handlers all update the screen through it.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Connects the eight @OnClick ids to onClick; the returned Unbinder is released in
		// onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		// With a stored account the cached data shows at once and a refresh is started; without
		// one, nothing is shown and no request is made.
		Account account = AccountManager.loadAccount();
		if (account != null) {
			binding.setAccount(account);
			loadProfile();
		}

		binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action is handled and consumed; any other action returns false and
				// keeps its default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String name = binding.nameInput.getText().toString().trim();
					if (!TextUtils.isEmpty(name)) {
						updateProfile("name", name);
					} else {
						ToastUtil.showToast("请填写昵称");
						// An empty name is not sent, and the field goes back to the stored
						// account's name.
						binding.nameInput.setText(binding.getAccount().getName());
					}
					// Moving focus to focusHolder takes it off the edited field.
					binding.focusHolder.requestFocus();
					return true;
				}
				return false;
			}
		});

		// Despite the variable name, this text is sent as the "description" value.
		binding.descriptionInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String signature = binding.descriptionInput.getText().toString().trim();
					if (!TextUtils.isEmpty(signature)) {
						updateProfile("description", signature);
					} else {
						ToastUtil.showToast("请填写简介");
						binding.descriptionInput.setText(binding.getAccount().getDescription());
					}
					binding.focusHolder.requestFocus();
					return true;
				}
				return false;
			}
		});
	}


	/**
	 * Posts one key/value change. On a non-null response, only the matching field from
	 * response.getInfo() is copied into the stored account. A failure is told in a toast, and the
	 * stored account is shown again in place of the edit.
	 */
	private void updateProfile(final String key, final String value) {
		// Gson parses the wrapped Result<AccountUpdate> type, captured through an anonymous
		// TypeToken subclass because generic arguments are erased at runtime; the listener
		// receives an AccountUpdate.
		Type type = new TypeToken<Result<AccountUpdate>>() {
		}.getType();

		GsonRequest<AccountUpdate> request = new GsonRequest<>(Request.Method.POST, "https://api.company.example/v1/profile/update", type, new Response.Listener<AccountUpdate>() {
			@Override
			public void onResponse(AccountUpdate response) {
				if (response != null) {
					Account account = AccountManager.loadAccount();
					if (account != null) {
						// The key decides which one field is copied; for key "headImage" only the
						// head image changes, and any other key saves the account unchanged.
						switch (key) {
							case "name":
								account.setName(response.getInfo().getName());
								break;
							case "headImage":
								account.setHeadImage(response.getInfo().getHeadImage());
								break;
							case "description":
								account.setDescription(response.getInfo().getDescription());
								break;

						}
						AccountManager.saveAccount(account);
						binding.setAccount(account);
					}
					// The keyboard is hidden and success is shown even when no account is stored.
					AppUtils.hideSoftInput(binding.getRoot().getWindowToken());
					ToastUtil.showToast("修改成功");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Showing the stored account again drops the text or avatar the user had entered.
				binding.setAccount(AccountManager.loadAccount());
				ToastUtil.showToast("修改失败");
			}
		});
		request.prepare();
		// The request body carries the field name and its new text, for example key "name" with
		// value "traveler".
		request.addParam("key", key);
		request.addParam("value", value);
		// The request is only queued here, and one of the two listeners above runs later when the
		// response comes back.
		RequestManager.addRequest(request);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each show or hide moves focus to focusHolder.
		binding.focusHolder.requestFocus();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The Unbinder is null if the view was never created.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@OnClick({R.id.setting_zone, R.id.profile_zone, R.id.passenger_zone, R.id.avatar, R.id.service_zone, R.id.order_zone, R.id.click_to_login, R.id.info_desc})
	@Override
	public void onClick(View v) {
		// Every id listed in @OnClick arrives here, and the switch picks the action by view id.
		switch (v.getId()) {
			case R.id.setting_zone:
				// Settings needs a login; without one the login screen opens instead.
				if (AccountManager.isLoggedIn()) {
					startActivity(new Intent(getActivity(), SettingActivity.class));
				} else {
					Navigator.openLogin(getActivity());
				}
				break;
			// These three areas only lead to login; when the user is already logged in, a tap does
			// nothing.
			case R.id.click_to_login:
			case R.id.info_desc:
			case R.id.profile_zone:
				if (!AccountManager.isLoggedIn()) {
					Navigator.openLogin(this.getActivity());
				}
				break;
			case R.id.passenger_zone:
				if (!AccountManager.isLoggedIn()) {
					Navigator.openLogin(getActivity());
				} else {
					Intent intent = new Intent(getActivity(), PassengerListActivity.class);
					// Opens the passenger list with manage mode set to true.
					intent.putExtra("param_manage_mode", true);
					startActivity(intent);
				}
				break;
			case R.id.avatar:
				if (!AccountManager.isLoggedIn()) {
					Navigator.openLogin(this.getActivity());
				} else {
					choosePhoto();
				}
				break;
			case R.id.service_zone:
				// Customer service is the only area that opens without a login check; its dialog
				// is shown in the child fragment manager.
				CustomerServiceDialogFragment serviceDialogFragment = new CustomerServiceDialogFragment();
				serviceDialogFragment.show(getChildFragmentManager(), null);
				break;

			case R.id.order_zone:
				if (!AccountManager.isLoggedIn()) {
					Navigator.openLogin(this.getActivity());
				} else {
					// Passes the unpaid count currently held by the binding to the order list.
					startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("param_need_pay_count", binding.getNeedPayCount()));
				}
				break;
		}
	}

	/**
	 * Opens the gallery only when write-storage permission is already granted. If the system says
	 * to show a rationale, a long toast appears and nothing else happens. Otherwise permission is
	 * requested with code 101, and the gallery is not opened on that path.
	 */
	private void choosePhoto() {
		// A detached fragment has no context, so the method returns before anything else runs.
		if (getContext() == null) return;
		int checkPermission = ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (checkPermission != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				Toast.makeText(getContext(), R.string.permission_tip, Toast.LENGTH_LONG).show();
				return;
			} else {
				ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
			}
		} else {
			ImagePicker.openGallery(this.getActivity());
		}
	}

	/**
	 * A login reloads the profile, so the stored account and the screen pick up the new user's
	 * data.
	 */
	public void onEvent(LoginEvent event) {
		loadProfile();
	}

	public void loadProfile() {
		// Reads Result<Account>; a non-null response replaces the stored account, but only when
		// one is already stored, and the screen is updated either way.
		Type type = new TypeToken<Result<Account>>() {
		}.getType();
		GsonRequest<Account> request = new GsonRequest<>(Request.Method.GET, "https://api.company.example/v1/profile/info", type, new Response.Listener<Account>() {
			@Override
			public void onResponse(Account response) {
				if (response != null) {
					Account account = AccountManager.loadAccount();
					if (account != null) {
						// The whole response replaces the stored account, so the stored token is
						// copied onto it first.
						response.setToken(account.getToken());
						//服务端未返回头像时沿用本地保存的头像
						if (TextUtils.isEmpty(response.getHeadImage())) {
							response.setHeadImage(account.getHeadImage());
						}
						AccountManager.saveAccount(response);
					}

					binding.setAccount(response);
					// The unpaid-order count comes from getOrderNum().getNEED_PAY() and is what
					// the order zone later passes on.
					binding.setNeedPayCount(response.getOrderNum().getNEED_PAY());
				}
			}
		}, new Response.ErrorListener() {
			// Failures are ignored, and whatever account is already shown stays on screen.
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
		request.prepare();
		RequestManager.addRequest(request);
	}

	/**
	 * Clears the shown account and resets the unpaid count to zero.
	 */
	public void onEvent(EmptyEvent event) {
		binding.setAccount(null);
		binding.setNeedPayCount(0);
	}

	/**
	 * Delivered on the main thread, so the image view can be set directly from here.
	 */
	public void onEventMainThread(TextEvent textEvent) {
		String url = textEvent.text;
		if (!TextUtils.isEmpty(url)) {
			// The new image shows before the server answers; if the update fails, updateProfile's
			// error listener shows the stored account again.
			binding.avatar.setImageURI(Uri.parse(url));
			updateProfile("headImage", url);
		}
	}

	public void onEvent(IndexedTextEvent event) {
		int count = binding.getNeedPayCount();
		// The count never drops below zero: 2 becomes 1, and 0 stays 0.
		if (count > 0) {
			binding.setNeedPayCount(--count);
		}
	}
}
