/*
 * Tests the sponsor-ad flow end to end against the local server AppRun starts.
 * CustomAds.fetchAdConfig posts the package name, the reply is saved in AppPrefs, and banner,
 * native and full-screen views later build themselves from that saved text. The server records
 * config requests, click reports and image paths, and its sponsorConfig field sets the next reply.
 * To change what the app sees, a test edits config() and calls fetchConfig again. A tap on an ad
 * must both open the app's link and post a click whose request_id is the app's id.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.customads.ApiClient;
import com.app.spanishdictionary.customads.AppPrefs;
import com.app.spanishdictionary.customads.CustomAds;
import com.app.spanishdictionary.customads.FullScreenAdActivity;
import com.app.spanishdictionary.spn_act.SplashActivity;
import com.app.spanishdictionary.spn_act.Spn_HomeActivity;
import com.app.spanishdictionary.spn_act.Spn_SentensesActivity;
import com.app.spanishdictionary.spn_act.Spn_TransActivity;
import com.translate.englishtospanishdictionary.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SponsorAdsTest {
    /**
     * Holds the recorded requests and the reply that each test shapes.
     */
    private StandInServer server;

    @Before
    public void startServers() throws Exception {
        AppRun.database();
        server = AppRun.startServers();
    }

    /** Fetches the ad config as the splash does and waits for it to be stored. */
    private void fetchConfig() {
        // A config may already be stored from an earlier fetch. The method therefore first waits
        // for a new request, and only then for the stored value.
        int before = server.configRequests.size();
        CustomAds.fetchAdConfig(RuntimeEnvironment.getApplication());
        AppRun.waitFor(() -> server.configRequests.size() > before);
        AppRun.waitFor(() -> AppPrefs.getString(AppPrefs.sponsorValueKey).startsWith("{"));
    }

    /**
     * Parses afresh on each call, so one caller's edits reach the server only when the text is
     * assigned back to sponsorConfig.
     */
    private JSONObject config() throws Exception {
        return new JSONObject(server.sponsorConfig);
    }

    /** The sponsor app whose name the container shows. */
    private JSONObject appShownIn(View container) throws Exception {
        String title = ((TextView) container.findViewById(R.id.app_title)).getText().toString();
        JSONArray apps = config().getJSONObject("data").getJSONArray("custom_ads_app_list");
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("app_name").equals(title)) {
                return apps.getJSONObject(i);
            }
        }
        // A title that names no app in the config fails the test.
        throw new AssertionError("no sponsor app " + title);
    }

    /** Tapping the view opens the app's link and reports the click to the server. */
    private void assertClickOpensAndReports(View view, Activity activity, JSONObject app) throws Exception {
        // The click count is taken first, so the check reads the report made by this tap, at that
        // index.
        int clicks = server.clicks.size();
        view.performClick();
        assertEquals(app.getString("app_link"), AppRun.nextStarted(activity).getDataString());
        AppRun.waitFor(() -> server.clicks.size() > clicks);
        // The report carries the app id as a string, for example "5" for an app_id of 5.
        assertEquals(String.valueOf(app.getInt("app_id")), new JSONObject(server.clicks.get(clicks)).getString("request_id"));
    }

    @Test
    public void splashFetchesStoresAndAppliesTheConfig() throws Exception {
        AppRun.launch(SplashActivity.class, Spn_HomeActivity.class, new ArrayList<>());
        AppRun.waitFor(() -> AppPrefs.getString(AppPrefs.sponsorValueKey).startsWith("{"));
        JSONObject request = new JSONObject(server.configRequests.get(server.configRequests.size() - 1));
        assertEquals("com.translate.englishtospanishdictionary", request.getString("package"));
        // Both sides are parsed and written out again, so the stored text must match the reply's
        // content, not its spacing.
        assertEquals(new JSONObject(server.sponsorConfig).toString(), new JSONObject(AppPrefs.getString(AppPrefs.sponsorValueKey)).toString());
        // The stored count of 3 is what the interstitial test below relies on.
        assertEquals(3, AppPrefs.getInt(AppPrefs.countKey));
        assertEquals("admob-banner", AppPrefs.getString(AppPrefs.admobBannerKey));
        assertEquals("fb-banner", AppPrefs.getString(AppPrefs.fbBannerKey));
        assertEquals(config().getJSONObject("data").getString("app_link"), AppPrefs.getString(AppPrefs.appLinkKey));
    }

    @Test
    public void aStatusZeroConfigOrAFailedRequestKeepsTheEarlierPreferences() throws Exception {
        fetchConfig();
        JSONObject zero = config();
        // A reply with status "0" must leave the stored config and count as they were, even though
        // it changes app_data.
        zero.put("status", "0");
        zero.getJSONObject("data").put("app_data", "9");
        server.sponsorConfig = zero.toString();
        fetchConfig();
        assertEquals(3, AppPrefs.getInt(AppPrefs.countKey));
        assertEquals("1", new JSONObject(AppPrefs.getString(AppPrefs.sponsorValueKey)).getString("status"));

        // With no server on port 1 the request fails. The stored sponsor text is then emptied,
        // while the count and banner keys stay.
        ApiClient.baseUrl = "http://127.0.0.1:1/";
        CustomAds.fetchAdConfig(RuntimeEnvironment.getApplication());
        AppRun.waitFor(() -> AppPrefs.getString(AppPrefs.sponsorValueKey).isEmpty());
        assertEquals(3, AppPrefs.getInt(AppPrefs.countKey));
        assertEquals("admob-banner", AppPrefs.getString(AppPrefs.admobBannerKey));
    }

    @Test
    public void withNoNetworkTheNoInternetDialogShowsAndItsButtonsWork() {
        AppRun.offline(RuntimeEnvironment.getApplication());
        int requests = server.configRequests.size();
        SplashActivity splash = AppRun.start(SplashActivity.class, new Intent());
        // No config request may be made while the device is offline.
        assertEquals(requests, server.configRequests.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());

        // Fetching while offline shows the same dialog again, this time to test its update button.
        CustomAds.fetchAdConfig(splash);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.update_bttn).performClick();
        assertFalse(again.isShowing());
        // Other activities may start before the settings screen, so started intents are read until
        // the wireless settings action appears.
        Intent settings;
        do {
            settings = AppRun.nextStarted(splash);
        } while (!Settings.ACTION_WIRELESS_SETTINGS.equals(settings.getAction()));
    }

    @Test
    public void sponsorBannerAndNativeAdsFillTheirContainers() throws Exception {
        fetchConfig();
        Spn_SentensesActivity sentences = AppRun.start(Spn_SentensesActivity.class, new Intent());
        ViewGroup banner = sentences.findViewById(R.id.bannerAds);
        AppRun.waitFor(() -> banner.getChildCount() == 1);
        JSONObject app = appShownIn(banner);
        TextView install = banner.findViewById(R.id.install_txt);
        // The button label depends on app_type: "Learn More" for web apps and "Install Now" for
        // the rest.
        assertEquals(app.getString("app_type").equals("web") ? "Learn More" : "Install Now", install.getText().toString());
        // The icon is loaded from the server at the path "/" plus app_icon, while the native ad
        // below loads app_banner instead.
        AppRun.waitFor(() -> server.imageRequests.contains("/" + app.optString("app_icon")));
        assertClickOpensAndReports(install, sentences, app);

        Spn_TransActivity translator = AppRun.start(Spn_TransActivity.class, new Intent());
        // The translator hosts the native layout, and its title is the tap target.
        ViewGroup nativeAd = translator.findViewById(R.id.fbadsOnline);
        AppRun.waitFor(() -> nativeAd.getChildCount() == 1);
        JSONObject shown = appShownIn(nativeAd);
        AppRun.waitFor(() -> server.imageRequests.contains("/" + shown.optString("app_banner")));
        assertClickOpensAndReports(nativeAd.findViewById(R.id.app_title), translator, shown);
    }

    @Test
    public void anEmptyAppListHidesTheContainer() throws Exception {
        JSONObject empty = config();
        // With no apps in the list, the banner container must end hidden and empty.
        empty.getJSONObject("data").put("custom_ads_app_list", new JSONArray());
        server.sponsorConfig = empty.toString();
        fetchConfig();
        Spn_SentensesActivity sentences = AppRun.start(Spn_SentensesActivity.class, new Intent());
        View banner = sentences.findViewById(R.id.bannerAds);
        AppRun.waitFor(() -> banner.getVisibility() == View.GONE);
        assertEquals(0, ((ViewGroup) banner).getChildCount());
    }

    @Test
    public void fullScreenSponsorScreenShowsOneOnTopAndTheOthersListed() throws Exception {
        fetchConfig();
        FullScreenAdActivity screen = AppRun.start(FullScreenAdActivity.class, new Intent());
        JSONObject top = appShownIn(screen.getWindow().getDecorView());
        RecyclerView others = screen.findViewById(R.id.sponserRecycler);
        others.measure(0, 0);
        others.layout(0, 0, 320, 1000);
        // Two rows are listed, and the first names a different app from the one on top.
        assertEquals(2, others.getAdapter().getItemCount());
        View row = others.getChildAt(0);
        JSONObject listed = appShownIn(row);
        assertFalse(listed.getString("app_name").equals(top.getString("app_name")));
        assertClickOpensAndReports(screen.findViewById(R.id.install_txt), screen, top);
        assertClickOpensAndReports(row, screen, listed);

        // A server on a free port that answers every request with status 500 and no body, counting
        // the calls.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger refused = new AtomicInteger();
        refusing.createContext("/", ex -> {
            refused.incrementAndGet();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        refusing.start();
        ApiClient.baseUrl = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/";
        // Both taps now report to the failing server. The test waits for the two requests, then
        // runs the main looper for a second so the failure replies are handled before the server
        // stops.
        screen.findViewById(R.id.install_txt).performClick();
        row.performClick();
        AppRun.waitFor(() -> refused.get() == 2);
        AppRun.runLooperFor(1000);
        refusing.stop(0);

        JSONObject one = config();
        JSONArray apps = one.getJSONObject("data").getJSONArray("custom_ads_app_list");
        // Removing index 2 before index 1 keeps the indices valid and leaves only the first app.
        // With a single app, the full-screen screen finishes at once.
        apps.remove(2);
        apps.remove(1);
        AppPrefs.setString(AppPrefs.sponsorValueKey, one.toString());
        assertTrue(AppRun.start(FullScreenAdActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void aNewerAppVersionShowsTheUpdateDialog() throws Exception {
        JSONObject newer = config();
        // A version code of 7 in the config makes Home open the update dialog, whose button opens
        // app_link.
        newer.getJSONObject("data").put("app_version_code", "7");
        server.sponsorConfig = newer.toString();
        fetchConfig();
        Spn_HomeActivity home = AppRun.start(Spn_HomeActivity.class, new Intent());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update_bttn).performClick();
        assertEquals(newer.getJSONObject("data").getString("app_link"), AppRun.nextStarted(home).getDataString());
    }

    @Test
    public void interstitialShowsTheSponsorScreenAtTheConfiguredCount() throws Exception {
        Spn_HomeActivity home = AppRun.launch(SplashActivity.class, Spn_HomeActivity.class, new ArrayList<>());
        AppRun.waitFor(() -> AppPrefs.getString(AppPrefs.sponsorValueKey).startsWith("{"));
        // With the stored count of 3, the first two taps open the sentence screen directly. The
        // third starts the full-screen ad first and then the sentence screen.
        for (int i = 1; i <= 2; i++) {
            home.findViewById(R.id.sentense_square).performClick();
            assertEquals(Spn_SentensesActivity.class.getName(), AppRun.nextStarted(home).getComponent().getClassName());
        }
        home.findViewById(R.id.sentense_square).performClick();
        assertEquals(FullScreenAdActivity.class.getName(), AppRun.nextStarted(home).getComponent().getClassName());
        assertEquals(Spn_SentensesActivity.class.getName(), AppRun.nextStarted(home).getComponent().getClassName());
    }
}
