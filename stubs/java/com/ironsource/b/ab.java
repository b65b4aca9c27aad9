// Stand-in for the IronSource SDK (not served), under the names the app calls. It keeps the user
// id, app key and interstitial listener; an interstitial load always fails with "no fill".
package com.ironsource.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.b.d.c_2;
import com.ironsource.b.g.k;

public class ab {
    static String userId;
    static String appKey;
    static k listener;

    /** Sets the user id. */
    public static void a(String id) {
        userId = id;
    }

    /** Initialises the SDK for the app key. */
    public static void a(Activity activity, String key) {
        appKey = key;
    }

    /** Sets the interstitial listener; null removes it. */
    public static void a(k interstitialListener) {
        listener = interstitialListener;
    }

    /** Loads an interstitial: with no ad server there is no fill. */
    public static void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new c_2("No fill"));
                }
            }
        });
    }

    /** The advertiser id: none without Google Play services. */
    public static String a(Context context) {
        return null;
    }

    /** The activity pauses: nothing runs in the background here. */
    public static void a(Activity activity) {
    }

    /** Shows the interstitial: none is ever ready. */
    public static void b() {
        if (listener != null) {
            listener.a_(new c_2("No interstitial ready"));
        }
    }

    /** Whether an interstitial is ready. */
    public static boolean c() {
        return false;
    }
}
