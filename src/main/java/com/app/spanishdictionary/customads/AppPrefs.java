/*
 * Static wrapper around one private SharedPreferences file and one shared editor, plus the key
 * names stored in it. initPrefs must run first, because until then prefs and editor are null and
 * every getter or setter throws NullPointerException. Each setter writes through the shared editor
 * and commits at once. The getters fall back to different defaults when a key is missing: "0" for
 * strings, true for booleans and defaultValue for ints.
 */
package com.app.spanishdictionary.customads;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    /**
     * Changing this name points at a different preferences file, so values saved under the old
     * name would no longer be read.
     */
    static String prefsName = "HindiBIBLENEW1";
    public static String dayModeKey="DayMode";
    public static String semiboldKey="Semibold";
    public static String poppinsFontKey="poppins_semibold";
    public static String chapterSizeKey="CHAPTER_CONTENT_SIZE";
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static int[] chapterContentSizes=new int[]{20,25,30,35};
    public static Integer sessionCount = 0;
    public static Integer clickCount = 0;
    public static String appnextIdKey = "APPNEXT_ID";
    public static String countsKey="COUNTS";
    public static int maxCount = 15;
    public static String admobBannerKey = "admob_banner_id";
    public static String admobAppKey = "admob_app_id";
    public static String admobInterstitialKey = "admob_interstial_id";
    public static String admobNativeKey = "admob_native_id";
    public static String admobRewardedKey = "admob_reworded_id";
    public static String admobNativeBannerKey = "admob_native_banner";
    public static String admobStatusKey = "admob_status";
    public static String fbBannerKey = "fb_banner_id";
    public static String fbInterstitialKey = "fb_interstial_id";
    public static String fbNativeKey = "fb_native_id";
    public static String fbBannerNativeKey = "FB_BANNER_NATIVE_ID";
    public static String fbRectBannerKey = "fb_rect_banner";
    public static String fbNativeInterKey = "fb_native_inter";
    public static String fbSplashKey = "fb_intertitial_splash";
    public static String fbStatusKey = "fb_staus";
    public static String appIdKey = "APP_ID";
    public static String appVersionKey = "app_version";
    public static String countKey = "COUNT";
    public static String inmobiStatusKey = "INMOBI_STATUS";
    public static String sponsorValueKey = "SPONSERVALUE";
    public static String privacyPolicyKey = "PRIVACY_POLICY";
    public static String moreAppKey = "MORE_APP";
    public static String appLinkKey = "APP_LINK";
    public static String languageCodeKey = "languageCode";
    public static String languageValue = "";
    public static int defaultValue = 0;

    public static String getString(String key)
    {
        // A missing key and a stored "0" read the same, so callers cannot tell them apart.
        return prefs.getString(key,"0");
    }
    public  static void initPrefs(Context context) {
        // Calling this again replaces both the prefs and the editor that the setters share.
        prefs = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static  void setInt(String key,int value)
    {
        editor.putInt(key,value);
        // commit writes synchronously on the calling thread, and its success result is ignored
        // here.
        editor.commit();
    }
    public static void setBoolean(String key,Boolean value) {
        editor.putBoolean(key,value);
        editor.commit();
    }
    public static void setString(String key,String value)
    {
        editor.putString(key,value);
        editor.commit();
    }
    public static Boolean getBoolean(String key)
    {
        // A missing boolean reads as true, not false.
        return prefs.getBoolean(key,true);
    }
    public static int getInt(String key)
    {
        // defaultValue is read at call time, so reassigning it changes what every missing int
        // returns.
        return prefs.getInt(key,defaultValue);
    }


}
