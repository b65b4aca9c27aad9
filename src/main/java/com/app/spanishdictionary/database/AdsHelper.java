package com.app.spanishdictionary.database;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.spanishdictionary.customads.AppPrefs;
import com.app.spanishdictionary.customads.CustomAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad glue. Network ads go through the ad SDKs; a banner or native slot that gets no fill
 * shows the app's own sponsor ads instead, and the interstitial falls back to the full-screen
 * sponsor screen.
 */
public class AdsHelper {
    /**
     * The last full-screen network ad requested for each ad unit; one that has loaded is shown when
     * one is due.
     */
    private static final Map<String, InterstitialAd> requested = new HashMap<>();
    /** The last Facebook interstitial requested; shown like the AdMob ones once it has loaded. */
    private static com.facebook.ads.InterstitialAd fbRequested;
    private final Activity activity;

    public AdsHelper(Activity activity) {
        this.activity = activity;
    }

    /** Counts this start as a session, up to maxCount. */
    public void initialize() {
        // The count is capped at maxCount, and refreshIndex sets it back to 0 once it reaches
        // that. With maxCount 3 the sessions count 1, 2, 3, and the next refreshIndex sets 0.
        AppPrefs.sessionCount = Math.min(AppPrefs.sessionCount + 1, AppPrefs.maxCount);
    }

    /** Requests the interstitial that showInterstitialAd shows when its count comes up. */
    public void loadCache() {
        request(AppPrefs.admobInterstitialKey);
    }

    /** After maxCount sessions the session count starts over. */
    public void refreshIndex() {
        if (AppPrefs.sessionCount >= AppPrefs.maxCount) {
            AppPrefs.sessionCount = 0;
        }
    }

    /** A count below 1 in the ad config would show an interstitial on every tap: use maxCount. */
    public void loadDefaults() {
        if (AppPrefs.getInt(AppPrefs.countKey) < 1) {
            AppPrefs.setInt(AppPrefs.countKey, AppPrefs.maxCount);
        }
    }

    /** Takes up the interstitial count where the last run left it. */
    public void restoreState() {
        // A stored count above maxCount is brought down to maxCount. The next showInterstitialAd
        // then pushes it past any countKey up to maxCount, so an ad shows at once.
        AppPrefs.clickCount = Math.min(AppPrefs.getInt(AppPrefs.countsKey), AppPrefs.maxCount);
    }

    /** Stores the interstitial count, so that the next run goes on from it. */
    public void syncData() {
        AppPrefs.setInt(AppPrefs.countsKey, AppPrefs.clickCount);
    }

    public void loadAppOpenAd() {
        request(AppPrefs.admobAppKey);
    }

    public void loadRewardedAd() {
        request(AppPrefs.admobRewardedKey);
    }

    public void loadRewardedInterstitialAd() {
        // Each call replaces the earlier Facebook request, so only the newest one can be shown.
        if (AppPrefs.getBoolean(AppPrefs.fbStatusKey)) {
            fbRequested = new com.facebook.ads.InterstitialAd(activity,
                    AppPrefs.getString(AppPrefs.fbInterstitialKey));
            fbRequested.loadAd();
        }
    }

    /** Requests a native ad ahead of the slot that will show it. */
    public void loadNativeAd() {
        if (AppPrefs.getBoolean(AppPrefs.admobStatusKey)) {
            new AdLoader.Builder(activity, AppPrefs.getString(AppPrefs.admobNativeKey)).build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /** Shows a full-screen network ad that has loaded, if there is one. */
    public boolean showAds() {
        // A loaded Facebook ad wins over the AdMob ones. Clearing fbRequested makes sure the same
        // ad is shown at most once.
        if (fbRequested != null && fbRequested.isAdLoaded()) {
            fbRequested.show();
            fbRequested = null;
            return true;
        }
        for (Map.Entry<String, InterstitialAd> entry : requested.entrySet()) {
            if (entry.getValue().isLoaded()) {
                entry.getValue().show();
                // Removing during the loop is fine only because the method returns right after;
                // iterating on would throw ConcurrentModificationException.
                requested.remove(entry.getKey());
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the call; each countKey-th call shows a full-screen ad, the network's when one has
     * loaded, else the sponsor screen.
     */
    public void showInterstitialAd() {
        // With countKey 3, calls 1 and 2 only count, call 3 shows an ad and resets to 0. Using >=
        // means a count carried over above countKey still fires on the next call.
        AppPrefs.clickCount = AppPrefs.clickCount + 1;
        if (AppPrefs.clickCount >= AppPrefs.getInt(AppPrefs.countKey)) {
            AppPrefs.clickCount = 0;
            if (!showAds()) {
                CustomAds.showFullScreenAd(activity);
            }
        }
        // Stored after every call, shown or not, so the count survives the app being closed.
        syncData();
    }

    public void loadBannerAd(ViewGroup container) {
        load(container, AppPrefs.admobNativeBannerKey, true);
    }

    public void loadNativeAd(ViewGroup container) {
        load(container, AppPrefs.admobNativeKey, false);
    }

    private void request(String adUnitKey) {
        if (AppPrefs.getBoolean(AppPrefs.admobStatusKey)) {
            InterstitialAd ad = new InterstitialAd(activity);
            ad.setAdUnitId(AppPrefs.getString(adUnitKey));
            ad.loadAd(new AdRequest.Builder().build());
            // put replaces any earlier ad under the same key, so each ad unit keeps only its
            // latest request.
            requested.put(adUnitKey, ad);
        }
    }

    /** Fills the container from the ad network, or with a sponsor ad when the network has none. */
    private void load(final ViewGroup container, String adUnitKey, final boolean banner) {
        AdListener noFill = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (banner) {
                    CustomAds.loadBannerAd(activity, container);
                } else {
                    CustomAds.loadNativeAd(activity, container);
                }
            }
        };
        // With AdMob off, the sponsor ad is shown straight away through the same path as a failed
        // load.
        if (!AppPrefs.getBoolean(AppPrefs.admobStatusKey)) {
            noFill.onAdFailedToLoad(0);
            return;
        }
        new AdLoader.Builder(activity, AppPrefs.getString(adUnitKey)).withAdListener(noFill).build()
                .loadAd(new AdRequest.Builder().build());
    }
}
