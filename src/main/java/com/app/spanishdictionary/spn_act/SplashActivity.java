/*
 * Runs the launch screen: it sets up ad SDKs and remote ad settings, creates the word database
 * when its file is missing, and, when a network is present, tries a chain of full-screen ads
 * before moving to Spn_HomeActivity. The chain starts with a Facebook interstitial; failure
 * listeners start the next step, Facebook native, then AdMob native, then AdMob interstitial,
 * whose failure shows an IronSource interstitial if one is ready. A successful step calls
 * startHomeActivity and then shows its ad, either directly or through FullScreenHolderActivity via
 * a static field. userLeft, set when the user leaves the screen, stops later successes from
 * opening home or ads, and onPause clears the listeners.
 */
package com.app.spanishdictionary.spn_act;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.spanishdictionary.customads.AdLogger;
import com.app.spanishdictionary.customads.AppPrefs;
import com.app.spanishdictionary.customads.CustomAds;
import com.app.spanishdictionary.database.AdsHelper;
import com.app.spanishdictionary.database.ContextHolder;
import com.app.spanishdictionary.database.WordDatabase;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.translate.englishtospanishdictionary.R;

public class SplashActivity
        extends AppCompatActivity {

    /**
     * Fallback user id passed to IronSource when the advertiser id lookup returns null or empty.
     */
    private final String defaultUserId = "userId";
    ContextHolder localDataLoader;
    WordDatabase dbManager;
    AdLoader.Builder nativeAdBuilder;
    InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd fbInterstitial;
    NativeAd fbNativeAd;
    /**
     * Starts at 10 but onCreate overwrites it from the countKey preference before any read; in
     * this class it is only logged.
     */
    int adFlowIndex = 10;
    /**
     * Shows which step of the ad chain is running or failed: 1 Facebook interstitial, 2 Facebook
     * native, 3 AdMob native, 4 AdMob interstitial.
     */
    TextView flowStatusText;
    AdsHelper startupLoader;
    /**
     * Set by onUserLeaveHint; once true, success callbacks neither start the home screen nor show
     * ads, and a failed AdMob native load does not move on to step 4.
     */
    boolean userLeft = false;

    /**
     * Registers the listener before the IronSource.loadInterstitial() call so that no
     * interstitial callback can fire before it is in place.
     */
    private void initIronSource(String appKey, String userId) {
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(userId);
        IronSource.init(SplashActivity.this, appKey);
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when the interstitial ad was loaded successfully.
             */
            @Override
            public void onInterstitialAdReady() {
                AdLogger.logRequest("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
                AdLogger.showAd(SplashActivity.this, "onInterstitialAdReady");
            }

            /**
             * Invoked when the ad failed to load.
             *
             * @param error - An object which represents the reason of load failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                AdLogger.logRequest("SPLASH", "IRONSRC Splash onInterstitialAdLoadFailed" + error.getErrorMessage());
                AdLogger.showAd(SplashActivity.this, "Ads is Failed" + error.getErrorMessage());
            }

            /**
             * Invoked when the ad failed to show.
             *
             * @param error - An object which represents the reason of show failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                AdLogger.logRequest("SPLASH", "IRONSRC onInterstitialAdShowFailed" + error.getErrorMessage());
                AdLogger.showAd(SplashActivity.this, "Ads is Failed" + error.getErrorMessage());
            }

            /**
             * Invoked when the interstitial ad visible to the user.
             */
            @Override
            public void onInterstitialAdOpened() {
                AdLogger.logRequest("SPLASH", "Splash onInterstitialAdOpened");
            }

            /**
             * Invoked when the interstitial ad was close and the user goes back to the application screen.
             */
            @Override
            public void onInterstitialAdClosed() {
                AdLogger.logRequest("SPLASH", "Splash onInterstitialAdClosed");
            }

            /**
             * Invoked when the interstitial ad shown successfully.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {

                AdLogger.logRequest("SPLASH", "onInterstitialAdShowSucceeded");
            }

            /**
             * Invoked when end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {
                AdLogger.logRequest("SPLASH", "onInterstitialAdClicked");
            }
        });
        // Starts the load whose ready state the AdMob interstitial failure path checks with
        // isInterstitialReady before calling showInterstitial.
        IronSource.loadInterstitial();
    }

    /**
     * Step 1 of the chain. Creates the interstitial from the placement stored under fbSplashKey
     * and keeps it in fbInterstitial so onPause and onAdLoaded can reach it; the same object is
     * returned.
     */
    private com.facebook.ads.InterstitialAd loadFbInterstitial() {
        AdLogger.logRequest("splash", "loadFbInterstitialAdsSD");
        fbInterstitial = new com.facebook.ads.InterstitialAd
                (this, AppPrefs.getString(AppPrefs.fbSplashKey));
        flowStatusText.setText("Fb Inside: 1");
        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdLogger.logRequest("splash", "loadfb interstitial loaded::Dismissed" + ad.getPlacementId());
            }

            @Override
            public void onError(Ad ad, final AdError error) {
                AdLogger.logRequest("splash", "loadfb onError " + ad.getPlacementId() + " ::: code" + error.getErrorMessage());

                // A load error moves the chain to step 2.
                loadFbNative();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Home is started first and the ad shown after; if the user has left, neither
                // happens.
                if (!userLeft) {
                    startHomeActivity();

                    if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                        fbInterstitial.show();
                        AdLogger.logRequest("showInterstitial Show", "----- fbads");
                        AdLogger.logRequest("showInterstitial Show", "----- fbads"+fbInterstitial);
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialActivityDestroyed() {
            }

            @Override
            public void onRewardedAdCompleted() {
            }

            @Override
            public void onRewardedAdServerFailed() {
            }

            @Override
            public void onRewardedAdServerSucceeded() {
            }
        };
        fbInterstitial.buildLoadAdConfig().withAdListener(listener);
        // Load a new interstitial.
        fbInterstitial.loadAd();
        return fbInterstitial;
    }

    /**
     * Builds the AdMob interstitial for the unit id under admobInterstitialKey; the empty listener
     * set here is replaced by the one loadAdmobInterstitial attaches right after.
     */
    private InterstitialAd createAdmobInterstitial() {

        InterstitialAd interstitial = new InterstitialAd(SplashActivity.this);
        interstitial.setAdUnitId(AppPrefs.getString(AppPrefs.admobInterstitialKey));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitial;
    }

    /**
     * The advertiser id is fetched in doInBackground, off the main thread, and onPostExecute then
     * runs initIronSource on the main thread with that id.
     */
    private void fetchUserIdAndInit() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(SplashActivity.this);
            }

            @Override
            protected void onPostExecute(String userId) {
                if (TextUtils.isEmpty(userId))
                    userId = defaultUserId;
                AdLogger.logRequest("SPLASH", "ads" + userId);
                // An exception from IronSource setup is printed and swallowed, so the rest of the
                // splash flow does not depend on it.
                try {
                    initIronSource("YOUR_IRONSOURCE_APP_KEY", userId);
                    IronSource.setUserId(userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }

    /**
     * Step 4, the last one. A failed load still sends the user home, then shows an IronSource
     * interstitial only if isInterstitialReady reports one; a successful load goes home and shows
     * the AdMob ad unless the user has left.
     */
    public void loadAdmobInterstitial() {
        flowStatusText.setText("admob inter : 4");
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("93144887D9769B37FFBD5CF9ED6621BD")
                .addTestDevice("BB8BAA4B4033A96BB45A0F6DC7CDD8FA")
                .build();
        admobInterstitial = createAdmobInterstitial();
        AdLogger.logRequest("SPLASHN","... ADMOB init is loaded?::: "+admobInterstitial.isLoaded());
        // Replaces the listener from createAdmobInterstitial; this one drives the chain.
        admobInterstitial.setAdListener(new AdListener() {

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdLogger.logRequest("SPLASHN","ADMOB ON ERROR ::: "+errorCode);
                flowStatusText.setText("admob inter error: 4");
                startHomeActivity();
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();

                    AdLogger.logRequest("splash", "loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? " + IronSource.isInterstitialReady());
                }
            }

            @Override
            public void onAdLoaded() {
                if (!userLeft) {
                    startHomeActivity();
                    if (admobInterstitial != null
                            && admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                        AdLogger.logRequest("showInterstitial Show", "----- admob");
                        AdLogger.logRequest("showInterstitial Show", "----- admob"+admobInterstitial);
                    }
                }
            }
        });
        // The request is sent only when the AdMob status preference is true; otherwise neither
        // listener method runs for it.
        if (AppPrefs.getBoolean(AppPrefs.admobStatusKey)) {
            admobInterstitial.loadAd(interstitialRequest);
        }
    }

    /**
     * Step 3. Requests a unified native ad with the id stored under admobAppKey. On success it
     * stores the ad in FullScreenHolderActivity.admobNativeAd, goes home, then opens
     * FullScreenHolderActivity to display it; on failure it clears that field and moves to step 4,
     * both only while userLeft is false.
     */
    public void loadAdmobNative() {

        Log.e("SPLASHN ::: ", "Admob native inter -- " + AppPrefs.getString(AppPrefs.admobAppKey));
        Log.e("Admob native inter", AppPrefs.getString(AppPrefs.admobAppKey));
        flowStatusText.setText("admob native inside: 3");
        // Kept in a field so onPause can clear its listeners and drop it.
        nativeAdBuilder = new AdLoader.Builder(SplashActivity.this, AppPrefs.getString(AppPrefs.admobAppKey));
        AdLoader adLoader = nativeAdBuilder
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        AdLogger.logRequest("splash", "FullScreenHolderActivity.gadnativeads show done");
                        if (!userLeft) {
                            FullScreenHolderActivity.admobNativeAd = unifiedNativeAd;
                            startHomeActivity();
                            if (FullScreenHolderActivity.admobNativeAd != null) {
                                Intent intent = new Intent(SplashActivity.this, FullScreenHolderActivity.class);
                                startActivity(intent);
                            }

                        }
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        {
                            flowStatusText.setText("admob native error : 3");
                            if (!userLeft) {
                                FullScreenHolderActivity.admobNativeAd = null;
                                loadAdmobInterstitial();
                            }
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Order: prefs and ad config are set up, the database file is created if absent, then the ad
     * chain starts or home opens directly. The startupLoader calls at the end run on every path,
     * even after finish(), because finish only schedules the activity's end and onCreate carries
     * on.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_bangla);
        startupLoader = new AdsHelper(this);
        adFlowIndex = AppPrefs.getInt(AppPrefs.countKey);
        flowStatusText = findViewById(R.id.txtAdsFlow);
        localDataLoader = new ContextHolder(SplashActivity.this);
        dbManager = new WordDatabase(SplashActivity.this);

        // Plain init without a user id; fetchUserIdAndInit later calls init again with one.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

        CustomAds.initAdConfig();
        CustomAds.fetchAdConfig(this);
        // Read again after the CustomAds calls, so the value logged below is the one present after
        // them.
        adFlowIndex = AppPrefs.getInt(AppPrefs.countKey);

        // ensureDatabase runs only when the file does not exist, so an existing file is left
        // untouched here.
        if (!dbManager.getDatabaseFile().exists()) {
            AdLogger.logRequest("DBMANGER", "DATA : TRUE");
            dbManager.ensureDatabase();
        }

        AdLogger.logRequest("splash", "cont " + adFlowIndex);
        // CHECK INTERNET CONNECTIVITY
        if (CustomAds.isNetworkConnected(SplashActivity.this)) {
            try {

                // The id lookup runs asynchronously, so the Facebook interstitial request below
                // starts without waiting for IronSource setup.
                fetchUserIdAndInit();
                loadFbInterstitial();

            } catch (Exception e) {
                startActivity(new Intent(this, Spn_HomeActivity.class));
                CustomAds.showFullScreenAd(this);
                finish();
                e.printStackTrace();
            }
        } else {
            // Without a network no ad is tried and home opens immediately.
            startActivity(new Intent(this, Spn_HomeActivity.class));
            finish();
        }
        startupLoader.initialize();
        startupLoader.loadCache();
        startupLoader.refreshIndex();
        startupLoader.loadDefaults();
        startupLoader.restoreState();
        startupLoader.syncData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the ad listeners and drops the native builder and Facebook native ad; when any ad
     * object exists it also calls finishAffinity, which finishes this activity and the activities
     * below it in the task that share its affinity. It runs whenever the splash is covered,
     * including when startHomeActivity opens home.
     */
    @Override
    protected void onPause() {

        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);
        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }
        if (fbInterstitial != null) {
            fbInterstitial.buildLoadAdConfig().withAdListener(null);
            finishAffinity();
        }
        if (nativeAdBuilder != null) {
            AdLogger.logRequest("admobbuilder", "inside method pause :: " + nativeAdBuilder);
            nativeAdBuilder.forUnifiedNativeAd(null);
            nativeAdBuilder.withAdListener(null);
            nativeAdBuilder = null;
            finishAffinity();
            AdLogger.logRequest("admobbuilder", "finishAffinity");
        }

        // Nulling fbNativeAd also makes any later onAdLoaded from that ad return early, since it
        // no longer equals the field.
        if (fbNativeAd != null) {
            fbNativeAd.buildLoadAdConfig().withAdListener(null);
            fbNativeAd = null;
            finishAffinity();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The system calls this when the user moves away on purpose, such as pressing Home; the log
     * shows the value before it is set.
     */
    @Override
    protected void onUserLeaveHint() {
        AdLogger.logRequest("splash", "userLeavehint :: " + userLeft);
        userLeft = true;
        super.onUserLeaveHint();

    }

    /**
     * Step 2. Loads a Facebook native ad from the fbNativeInterKey placement, only when the
     * Facebook status preference is true and no native ad is already held in
     * FullScreenHolderActivity.fbNativeAd. Success hands the ad to FullScreenHolderActivity and
     * opens it after going home; an error clears that field and moves to step 3.
     */
    public void loadFbNative() {
        fbNativeAd = new NativeAd(SplashActivity.this, AppPrefs.getString(AppPrefs.fbNativeInterKey));
        flowStatusText.setText("Fb native: 2");
        AdSettings.addTestDevice("df637941-225e-4a94-bbb1-48b474542c25");
        AdSettings.addTestDevice("d77d08a8-383d-4c95-896a-8a6fb1b6e969");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AdLogger.logRequest("FbNativeAds", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                flowStatusText.setText("Fb native Error: 2");
                FullScreenHolderActivity.fbNativeAd = null;
                loadAdmobNative();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AdLogger.logEvent("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad is loaded and ready to be displayed!");
                // Ignores callbacks for an ad other than the one currently held, including after
                // onPause has nulled the field.
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                if (!userLeft) {
                    FullScreenHolderActivity.fbNativeAd = fbNativeAd;
                    startHomeActivity();
                    if (FullScreenHolderActivity.fbNativeAd != null) {
                        Intent intent = new Intent(SplashActivity.this, FullScreenHolderActivity.class);
                        startActivity(intent);
                        AdLogger.logRequest("SPLASHN", "FB SHOW :: ");
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AdLogger.logEvent("FbNativeAds", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener);
        // Request an ad
        if (AppPrefs.getBoolean(AppPrefs.fbStatusKey)) {
            if(FullScreenHolderActivity.fbNativeAd==null) {
                fbNativeAd.loadAd();
            }
        }

    }

    /**
     * Shared exit for every success path and the AdMob failure path: it clears the AdMob
     * interstitial listener, starts Spn_HomeActivity and finishes the splash. Callers show their
     * ad after this returns, so the ad is opened once home has been started.
     */
    public void startHomeActivity() {
        AdLogger.logRequest("SPLASH", "SPLASH startSimpleActivity");
        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }

        startActivity(new Intent(this, Spn_HomeActivity.class));
        finish();
    }

}
