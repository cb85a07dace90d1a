package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK (not served by Maven Central): the platforms the app shares
 * to or signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
