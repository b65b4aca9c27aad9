// Stand-in for the IronSource SDK (not served in this version). It keeps the user id, app key and
// interstitial listener; an interstitial load always fails with "no fill".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    static String userId;
    static String appKey;
    static InterstitialListener listener;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    /** Null removes the listener. */
    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /** With no ad server there is no fill. */
    public static void loadInterstitial() {
        // Always no fill; the real SDK requests an ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdLoadFailed(new IronSourceError("No fill"));
                }
            }
        });
    }

    /** None without Google Play services. */
    public static String getAdvertiserId(Context context) {
        // Always null; the real SDK returns the advertising id.
        return null;
    }

    /** Nothing runs in the background here. */
    public static void onPause(Activity activity) {
    }

    /** None is ever ready. */
    public static void showInterstitial() {
        if (listener != null) {
            listener.onInterstitialAdShowFailed(new IronSourceError("No interstitial ready"));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }
}
