/*
 * Shows a dialog pinned to the bottom of the screen that lets the user open one address in an
 * installed map app. onCreate reads the address from the "param_address" argument. onViewCreated
 * puts the address in the title and adds one tappable row for each of three map packages that is
 * installed; a tapped row hands the address to the matching MapNavigator method. onStart styles
 * the window once the dialog exists. The cancel handler is bound through ButterKnife in
 * onCreateView and released in onDestroyView.
 */
package com.draledor.travel.ui.search;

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

import com.draledor.travel.R;
import com.draledor.travel.core.util.AppUtils;
import com.draledor.travel.core.util.DensityUtils;
import com.draledor.travel.core.util.MapNavigator;
import com.draledor.travel.ui.common.BaseDialogFragment;

public class MapDialogFragment extends BaseDialogFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used only to release the cancel listener; stays
     * null if onCreateView never ran.
     */
    private Unbinder unbinder;
    /**
     * Stays null when the fragment was created without arguments. It is read both for the title
     * and, later, by every option's click listener.
     */
    private String address;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            address = getArguments().getString("param_address");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set on the dialog. DialogFragment
        // sets the content after onCreateView returns, so this is the point where the title bar
        // can still be removed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_map, container, false);
        // Wires the cancel button through MapDialogFragment_ViewBinding; the returned Unbinder
        // must be kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.title);
        title.setText("前往地址\n" + address);

        LinearLayout socialContainer = view.findViewById(R.id.social_container);
        // Options are added in a fixed order (Google, Baidu, then Gaode) and only for installed
        // packages. If none is installed, no option rows are added.
        if (AppUtils.isPackageInstalled(getContext(), "com.google.android.apps.maps")) {
            addMapOption(socialContainer, "Google");
        }
        if (AppUtils.isPackageInstalled(getContext(), "com.baidu.BaiduMap")) {
            addMapOption(socialContainer, "Baidu");
        }
        if (AppUtils.isPackageInstalled(getContext(), "com.autonavi.minimap")) {
            addMapOption(socialContainer, "Gaode");
        }

    }

    /**
     * Builds one option row, a centred label followed by a 0.5dp grey divider, and appends both to
     * the container. The name key chooses both the label text and the MapNavigator call on click;
     * a name matching no case gets an empty label and a click that does nothing.
     */
    private void addMapOption(ViewGroup container, final String name) {
        TextView option = new TextView(getContext());
        switch (name) {
            case "Baidu":
                option.setText("百度地图");
                break;
            case "Google":
                option.setText("谷歌地图");
                break;
            case "Gaode":
                option.setText("高德地图");
                break;
        }
        option.setTextSize(16);
        option.setTextColor(0xff1577f7);
        // Adds 10dp above and below the text, converted to pixels so the row height is the same
        // across screen densities.
        option.setPadding(0, DensityUtils.dpToPx(10f), 0, DensityUtils.dpToPx(10f));
        option.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Full-width params make the whole row width tappable, not just the text.
        option.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(option);

        View divider = new View(getContext());
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(0.5f)));
        divider.setBackgroundColor(0xffc7c7c7);
        container.addView(divider);

        // The listener captures name and reads the address field when clicked, not when the row
        // was built.
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (name) {
                    case "Baidu":
                        MapNavigator.openBaiduMap(getContext(), address);
                        break;
                    case "Google":
                        MapNavigator.openGoogleMap(getContext(), address);
                        break;
                    case "Gaode":
                        MapNavigator.openAMap(getContext(), address);
                        break;
                }
            }
        });
    }

    /**
     * Reached through the debouncing listener set up by the binding class. The id check limits
     * dismissal to the cancel view.
     */
    @OnClick(R.id.cancel)
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            // Allowing state loss avoids the exception a normal dismiss throws if the host state
            // was already saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or window there is nothing to style yet, so the method stops here.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // The animation style, white background, bottom gravity and full-width, content-height
        // layout together make the dialog sit as a sheet across the bottom edge.
        window.getAttributes().windowAnimations = R.style.DialogBottom;
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created, where bind was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
