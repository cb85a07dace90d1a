package com.draledor.travel.core.helper;

import android.app.Activity;

import com.draledor.travel.api.model.Share;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

/**
 * Shares to a platform and signs in with one, through the Umeng social SDK.
 */
public class ShareHelper {

    /**
     * Hears the platform's sign-in answer.
     */
    public interface AuthListener {
        void onAuthorized(String openId, String accessToken);
    }

    /**
     * A share of style IMAGE_ONLY sends its bitmap alone. Any other sends a link: title, text,
     * page address and the image's address.
     */
    public static void share(Activity activity, SHARE_MEDIA platform, Share share, UMShareListener listener) {
        ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(listener);
        if ("IMAGE_ONLY".equals(share.getShareStyle())) {
            action.withMedia(new UMImage(activity, share.getBitmap()));
        } else {
            action.withTitle(share.getTitle())
                    .withText(share.getContent())
                    .withTargetUrl(share.getUrl())
                    .withMedia(new UMImage(activity, share.getImage()));
        }
        action.share();
    }

    public static void authorize(Activity activity, SHARE_MEDIA platform, final AuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                listener.onAuthorized(data.get("openid"), data.get("access_token"));
            }
        });
    }
}
