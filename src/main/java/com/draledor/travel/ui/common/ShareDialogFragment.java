/*
 * Shows a bottom share sheet for one Share read from the fragment arguments, and hands a tapped
 * platform's share to ShareHelper. onCreate reads the share, onViewCreated wires the three
 * platform buttons and cancel to onClick, and onStart restyles the window as a full-width bottom
 * panel. The opener's ShareListener hears onShare before the share begins, then the start and
 * result callbacks. ShareDismissListener hears every dismissal. Both listeners are plain fields,
 * set by the opener and not saved with the fragment's state.
 */
package com.draledor.travel.ui.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.core.helper.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom sheet of share platforms for the Share passed as "param_share". A platform tap shares to
 * it and closes the sheet. The listeners, set by the opener, may be null.
 */
public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * onStart and onResult are forwarded from the share SDK listener built in onClick; every call
     * checks first that a listener is set.
     */
    public interface ShareListener {
        void onStart(SHARE_MEDIA share_media);

        void onResult(SHARE_MEDIA share_media);

        void onError(SHARE_MEDIA share_media, Throwable throwable);

        void onCancel(SHARE_MEDIA share_media);

        /**
         * The share about to go out.
         */
        void onShare(Share share);
    }

    public interface ShareDismissListener {
        void onDismiss();
    }

    /**
     * Stays null when there are no arguments; onClick passes it on to onShare and ShareHelper as
     * it stands.
     */
    private Share share;
    private ShareListener shareListener;
    private ShareDismissListener dismissListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setDismissListener(ShareDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Whatever is stored under the key must be a Share, or the cast throws.
            share = (Share) getArguments().getSerializable("param_share");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before the dialog's content is set, since a window
        // rejects feature requests after that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.share_wechat).setOnClickListener(this);
        view.findViewById(R.id.share_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.share_weibo).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.cancel) {
            // Any id other than cancel and the two WeChat buttons maps to SINA, and of the wired
            // views only the Weibo button is left.
            SHARE_MEDIA platform = v.getId() == R.id.share_wechat ? SHARE_MEDIA.WEIXIN
                    : v.getId() == R.id.share_wechat_circle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.SINA;
            if (shareListener != null) {
                // Called before ShareHelper.share, so the opener sees the Share before any SDK
                // callback arrives.
                shareListener.onShare(share);
            }
            ShareHelper.share(getActivity(), platform, share, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // The field is read when the SDK calls back, which can be after the sheet has
                    // already been dismissed.
                    if (shareListener != null) {
                        shareListener.onStart(share_media);
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onResult(share_media);
                    }
                }
            });
        }
        // Runs for every button, cancel included, right after the share starts rather than after
        // its result. The state-loss variant avoids an exception when the tap comes after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can be missing if there is no dialog, e.g. when the fragment is not shown as
        // a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window win = getDialog().getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // Changed in place on the window's attributes object; the setGravity and setLayout
            // calls that follow apply those attributes to the window.
            params.windowAnimations = R.style.DialogBottom;
            win.setBackgroundDrawableResource(android.R.color.white);
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called on every dismissal, whether from a button, a back press or an outside touch.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
