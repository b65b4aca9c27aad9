/*
 * Static, mutable ad placement and unit identifiers for the fb and admob fields. Any code can read
 * or reassign them at runtime.
 */
package com.app.spanishdictionary.database;

public class AdIds {
    public static String fbNativeId = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String fbBannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fbInterstitialId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fbRectBannerId = "YOUR_FB_RECT_BANNER_PLACEMENT_ID";
    public static String fbNativeInterId = "YOUR_FB_NATIVE_INTER_PLACEMENT_ID";
    public static String fbSplashId = "YOUR_FB_SPLASH_PLACEMENT_ID";
    public static String fbTertiaryId = "YOUR_FB_TERTIARY_PLACEMENT_ID";
    public static String admobBannerId = "ca-app-pub-3940256099942544/2247696110";
    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String admobNativeId = "ca-app-pub-3940256099942544/6300978111";
}
