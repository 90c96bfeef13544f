/*
 * Holds the identifiers passed to the SDKs: app and media IDs at startup, ad position IDs with
 * each ad request, and the analytics app key.
 */
package com.example.app;

public final class Constants {
    public static final String App_ID = "YOUR_APP_ID";
    /**
     * 闪屏广告
     */
    public static final String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
    /**
     * 插屏广告
     */
    public static final String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    /**
     * youmeng
     */
    public static final String youmeng = "YOUR_UMENG_APPKEY";

    public static final String MediaID = "YOUR_MEDIA_ID";

    public static String NATIVE_POSITION_ID =
    "";
}
