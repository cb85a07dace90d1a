/*
 * Builds a form for adding a travelling passenger or editing one passed in through the intent,
 * checks the entries, and posts them as a single request. onCreate fills the form from the
 * optional passenger through data binding. The ButterKnife click handler opens date pickers,
 * reveals the extra fields or starts submitPassenger. submitPassenger stops at the first check
 * that fails and shows a dialog; otherwise it sends the add or update request. On success it
 * returns RESULT_OK and closes the screen; on failure it only shows a toast.
 */
package com.draledor.travel.ui.order;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.databinding.PassengerAddBinding;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.api.model.Passenger;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.core.helper.OrderUtils;
import com.draledor.travel.core.helper.ToastUtil;
import com.draledor.travel.core.util.IdCardValidator;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.ui.common.BaseActivity;

import java.util.Calendar;
import java.util.Locale;

public class AddPassengerActivity extends BaseActivity {

    @BindView(R.id.name)
    EditText mNameView;
    @BindView(R.id.sex)
    RadioGroup mSexView;
    @BindView(R.id.born)
    TextView mBornView;
    @BindView(R.id.phone)
    EditText mPhoneView;
    @BindView(R.id.identity)
    EditText mIdentityView;
    @BindView(R.id.pinyin_firstname)
    EditText mPinyinFirstView;
    @BindView(R.id.pinyin_lastname)
    EditText mPinyinLastView;
    @BindView(R.id.nation)
    EditText mNationView;
    @BindView(R.id.passport)
    EditText mPassportView;
    @BindView(R.id.expire_date)
    TextView mExpireDateView;

    /**
     * Null means a new passenger is being added; non-null means an existing one is edited, which
     * selects the update endpoint, adds contactId and picks the update toast texts.
     */
    private Passenger passenger;
    private PassengerAddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, because bind looks up every
        // annotated view inside it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passenger_add);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the extra is absent, so the form opens empty and a submit creates a
            // new passenger.
            passenger = bundle.getParcelable("param_passenger");
        }
        if (passenger != null) {
            binding.setPassenger(passenger);
        }

        mNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.show_extra, R.id.confirm, R.id.born, R.id.expire_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show_extra:
                // The button hides itself once the extra section is shown, so it cannot be pressed
                // again.
                findViewById(R.id.extra_info).setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                break;
            case R.id.confirm:
                submitPassenger();
                break;
            case R.id.expire_date: {
                // The expiry picker opens on today's date.
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from zero, hence the +1, and nothing is
                        // zero-padded: month index 0 and day 5 give "year-1-5".
                        mExpireDateView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();

                break;
            }
            case R.id.born: {
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                // Calendar months count from zero, so MONTH 1 opens the birth picker on the second
                // month of 1990.
                calendar.set(Calendar.YEAR, 1990);
                calendar.set(Calendar.MONTH, 1);
                calendar.set(Calendar.DATE, 1);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mBornView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();

                break;
            }
        }
    }

    private void submitPassenger() {
        // One dialog is built up front and gets the message of whichever check fails first; its
        // button has no listener, so it only closes the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setPositiveButton(getString(R.string.add), null).create();
        String name = mNameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            alertDialog.setMessage("您尚未添加出行人姓名");
            alertDialog.show();
            return;
        }
        String sex;
        int checkID = mSexView.getCheckedRadioButtonId();
        if (checkID == R.id.male) {
            sex = "男";
        } else if (checkID == R.id.female) {
            sex = "女";
        } else {
            alertDialog.setMessage("您尚未添加出行人性别");
            alertDialog.show();
            return;
        }
        String born = mBornView.getText().toString();
        // The birth date counts as missing when it is empty or still shows the placeholder label.
        if (TextUtils.isEmpty(born) || "添加".equals(born)) {
            alertDialog.setMessage("您尚未添加出行人出生日期");
            alertDialog.show();
            return;
        }
        String phone = mPhoneView.getText().toString().trim();
        if (!IdCardValidator.isPhoneNumber(phone)) {
            alertDialog.setMessage("请填写正确的手机号");
            alertDialog.show();
            return;
        }
        String identity = mIdentityView.getText().toString().trim();
        // The ID number is optional and is validated only when something was typed.
        if (!TextUtils.isEmpty(identity)) {
            if (!IdCardValidator.isIdCardNumber(identity)) {
                alertDialog.setMessage("请填写正确的身份证号");
                alertDialog.show();
                return;
            }
        }

        String url;
        if(passenger == null) {
            url = "https://api.travelapp.example/v1/profile/contact/add";
        } else {
            url = "https://api.travelapp.example/v1/profile/contact/update";
        }
        // The type token describes the Result wrapper the response is parsed as, while the
        // listener receives a Passenger.
        GsonRequest<Passenger> addPassengerRequest = new GsonRequest<>(Request.Method.POST, url, new TypeToken<Result<Passenger>>() {
        }.getType(), new Response.Listener<Passenger>() {
            @Override
            public void onResponse(Passenger response) {
                handleSaved(response);
            }

            public void handleSaved(Passenger passenger) {
                // The handleSaved parameter shadows the field, so the outer instance is named
                // explicitly to choose between the add and update messages.
                ToastUtil.showToast(AddPassengerActivity.this.passenger == null ? "添加成功" : "更新成功");
                // RESULT_OK lets the calling screen know a passenger was saved before this
                // activity finishes.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(AddPassengerActivity.this.passenger == null ? "添加失败" : "更新失败");
            }
        });
        addPassengerRequest.prepare();
        if (passenger != null) {
            // Only updates carry contactId; it identifies the record the server should change.
            addPassengerRequest.addParam("contactId", passenger.getContactId());
        }
        addPassengerRequest.addParam("name", name);
        addPassengerRequest.addParam("birthday", born);
        addPassengerRequest.addParam("mobile", phone);
        // Sex is sent as the string "true" or "false", computed from the choice made above.
        addPassengerRequest.addParam("female", String.valueOf("女".equals(sex)));
        // Sent even when empty, because the identity check above allows a blank value.
        addPassengerRequest.addParam("identity", identity);
        addPassengerRequest.addParam("country", mNationView.getText().toString().trim());
        addPassengerRequest.addParam("firstName", mPinyinFirstView.getText().toString().trim());
        addPassengerRequest.addParam("lastName", mPinyinLastView.getText().toString().trim());
        addPassengerRequest.addParam("passport", mPassportView.getText().toString().trim());
        // The child flag is derived from the birth-date string by OrderUtils rather than entered
        // by the user.
        addPassengerRequest.addParam("child", String.valueOf(OrderUtils.isChild(born)));
        // The request is only queued here; the listeners run later when the response or error
        // arrives.
        RequestManager.addRequest(addPassengerRequest);

    }

}
