/*
 * Bottom dialog that offers a call to one phone number. onCreate picks the number, onViewCreated
 * puts it on the call button's label, and onClick opens the dialer for the call_service view and
 * then dismisses the dialog. onStart turns the window into a full-width panel at the bottom, and
 * the ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.draledor.travel.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draledor.travel.R;
import com.draledor.travel.ui.common.BaseDialogFragment;

/**
 * Bottom dialog that dials the number given as "param_phone", or the service number without it.
 */
public class CustomerServiceDialogFragment extends BaseDialogFragment {
    private Unbinder unbinder;
    private String phone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is set first, so missing arguments or a missing key leave the service number
        // in place.
        phone = getString(R.string.service_phone);
        if (getArguments() != null) {
            phone = getArguments().getString("param_phone", phone);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_customer_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.call_service)).setText("呼叫 " + phone);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.call_service) {
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
        // Every view that reaches here closes the dialog, whether or not it dialled.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a window there is nothing to restyle.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogBottom;
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view was never created, e.g. the dialog was dismissed before onCreateView
        // ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
