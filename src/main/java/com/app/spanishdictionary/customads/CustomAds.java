/*
 * Fetches a JSON ad configuration from a server, keeps the raw response under
 * AppPrefs.sponsorValueKey, and copies its fields into separate preference keys that other ad code
 * reads. fetchAdConfig posts the package and publisher id, stores the response body and calls
 * saveAdConfig. Its failure paths clear the cached string and call initAdConfig, which writes
 * fallback values only when a non-empty cache cannot be used. loadNativeAd, loadBannerAd and
 * FullScreenAdActivity each re-parse the cached string with Gson and pick promoted apps from its
 * list. Clicks go through reportAdClick and then either launch the installed app or open its link.
 * Connectivity checks, a version check and two modal dialogs complete the helpers.
 */
package com.app.spanishdictionary.customads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.spanishdictionary.database.AdIds;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.picasso.Picasso;
import com.translate.englishtospanishdictionary.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAds {
    /**
     * Sent as the "publisher_id" and "package" fields of the settings request in fetchAdConfig.
     */
    public static String publisherId="30";
    public static String packageName="com.translate.englishtospanishdictionary";
    /**
     * These labels are compared again when an ad is clicked: if the shown text equals
     * openAppLabel, the click launches the installed app, otherwise it opens the link. Changing a
     * label therefore changes both what is displayed and how the click is routed.
     */
    public static String learnMoreLabel = "Learn More";
    public static String installNowLabel = "Install Now";
    public static String openAppLabel = "Open App";

    /**
     * Applies the cached response through saveAdConfig when its status field is "1". Otherwise, if
     * the cache is non-empty but did not parse or reported another status, it writes fallback
     * values. With an empty or null cache nothing is written. Callers that clear the cache and
     * then call this, as fetchAdConfig's failure paths do, therefore keep whatever preference
     * values were stored before.
     */
    public static void initAdConfig()
    {
        String stringResponse = AppPrefs.getString(AppPrefs.sponsorValueKey);
        AdLogger.logRequest("CUSTOMADS","setAdsPreferences first"+AppPrefs.getString(AppPrefs.sponsorValueKey));
        try {
            // Malformed JSON, a missing status field or a null cache all throw here, are logged by
            // the catch blocks, and fall through to the fallback branch below. An exception thrown
            // inside saveAdConfig takes the same route.
            boolean statusOk = new JSONObject(stringResponse).getString("status").equals("1");
            if (statusOk) {
                saveAdConfig();
                return;
            }
        }  catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
        // No usable server config: fall back to the default ad settings
        if(!TextUtils.isEmpty(stringResponse)) {
            AdLogger.logRequest("CUSTOMADS","stringresponse first" + stringResponse);
                AdLogger.logEvent("CUSTOMADS", "Entry");
            AppPrefs.setBoolean(AppPrefs.admobStatusKey, true);
            AppPrefs.setBoolean(AppPrefs.fbStatusKey, true);
            AppPrefs.setBoolean(AppPrefs.inmobiStatusKey, true);

            // The count of 7 matches the value saveAdConfig stores when the server's appData is
            // not a number.
            AppPrefs.setInt(AppPrefs.countKey, 7);
            AppPrefs.setString(AppPrefs.admobAppKey, "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_1");
            AppPrefs.setString(AppPrefs.admobInterstitialKey, "0");
            AppPrefs.setString(AppPrefs.admobBannerKey, "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_2");
            AppPrefs.setString(AppPrefs.admobRewardedKey, "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_3");
            AppPrefs.setString(AppPrefs.admobNativeKey, "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_1");
            AppPrefs.setString(AppPrefs.fbInterstitialKey, AdIds.fbInterstitialId);
            AppPrefs.setString(AppPrefs.fbSplashKey, AdIds.fbRectBannerId);
            AppPrefs.setString(AppPrefs.fbBannerKey, AdIds.fbBannerId);
            AppPrefs.setString(AppPrefs.fbRectBannerKey, AdIds.fbNativeId);
            AppPrefs.setString(AppPrefs.fbBannerNativeKey, AdIds.fbSplashId);
            AppPrefs.setString(AppPrefs.fbNativeKey, AdIds.fbNativeInterId);
            AppPrefs.setString(AppPrefs.fbNativeInterKey, AdIds.fbTertiaryId);
            AppPrefs.setString(AppPrefs.appnextIdKey, "YOUR_PLACEMENT_ID");
            AppPrefs.setString(AppPrefs.moreAppKey, "https://play.google.com/store/apps/developer?id=Example+Developer");
            AppPrefs.setString(AppPrefs.appVersionKey, "6");
            AppPrefs.setString(AppPrefs.privacyPolicyKey, "https://sites.google.com/view/example-developer/home");
            AppPrefs.setString(AppPrefs.appLinkKey, "https://play.google.com/store/apps/details?id=com.translate.englishtospanishdictionary");
        }
    }
    /**
     * Inflates custom_single_ads, fills it from one randomly chosen entry in the cached app list
     * and appends it to rootView. An empty cache does nothing, an empty list hides rootView, and
     * any parse or view error is logged without adding the view. Each successful call appends a
     * new child to rootView.
     */
    public static void loadNativeAd(final Activity activity, ViewGroup  rootView){

        AdLogger.logEvent("CUSTOMADS","::loadNativeAds");

        final String stringResponse = AppPrefs.getString(AppPrefs.sponsorValueKey);
        AdLogger.logRequest("CUSTOMADS","::loadNativeAds"+stringResponse);
        if(!TextUtils.isEmpty(stringResponse))
        {
            try{

                View adView = activity.getLayoutInflater().inflate(R.layout.custom_single_ads, null);

                Gson gson = new Gson();
                final AdResponse adResponse = gson.fromJson(stringResponse, AdResponse.class);
                // This check must come before the random pick, because Random.nextInt(0) throws.
                if(adResponse.getData().getCustomAdsAppList().size()<1)
                {
                    rootView.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata",adResponse.getStatus()+" :: "+adResponse.getData().getCustomAdsAppList().size());
                ImageView cross_customs_ads = adView.findViewById(R.id.cus_banner_ads);
                ImageView appinstall_app_icon = adView.findViewById(R.id.appinstall_app_icon);
                ImageView main_img =adView.findViewById(R.id.main_img);
                TextView installaText = adView.findViewById(R.id.app_title);
                TextView install_txt = adView.findViewById(R.id.install_txt);

                // nextInt(n) returns a value from 0 to n-1. With 3 entries, index 0, 1 or 2 is
                // chosen with equal chance.
                int randomNo= new Random().nextInt(adResponse.getData().getCustomAdsAppList().size());
                final AdResponse.CustomAdsAppListItem item=adResponse.getData().getCustomAdsAppList().get(randomNo);
                // Image paths from the server are relative and are prefixed with
                // ApiClient.baseUrl.
                String appBannerUrl = ApiClient.baseUrl + item.getAppBanner();
                String appIconUrl = ApiClient.baseUrl + item.getAppIcon();
                Glide.with(activity).load(appIconUrl).into(appinstall_app_icon);
                Glide.with(activity).load(appIconUrl).into(cross_customs_ads);
                Glide.with(activity).load(appBannerUrl).into(cross_customs_ads);
                Glide.with(activity).load(appBannerUrl).transform(new BlurTransformation(activity)).into(main_img);


                installaText.setText(item.getAppName());
                installaText.hasFocusable();
                installaText.setSelected(true);
                AdLogger.logEvent("app_type","::"+item.getAppType().toLowerCase());
                // An app type of "web", in any case, shows learnMoreLabel, and anything else shows
                // installNowLabel. An installed package then replaces either label with
                // openAppLabel. A null app type throws here, so the outer catch runs and the view
                // is never added.
                install_txt.setText(item.getAppType().toLowerCase().equals("web")?learnMoreLabel:installNowLabel);
                try {
                    if(isPackageInstalled(activity, item.getAppPackage())){
                        install_txt.setText(openAppLabel);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The click handler reports the click first and then reads the label as it is at
                // click time. For openAppLabel it uses the package's launch intent, which can be
                // null, and the null check turns that case into no navigation. For any other label
                // it opens the app link with ACTION_VIEW.
                View.OnClickListener onAdClick=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the configuration's own app id as app_id and the clicked entry's
                        // app id as request_id.
                        reportAdClick(""+adResponse.getData().getAppId(),""+item.getAppId());
                        Intent browserIntent;
                        if (install_txt.getText().equals(openAppLabel)) {
                            browserIntent = activity.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                        } else {
                            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                        }
                        if (browserIntent != null) activity.startActivity(browserIntent);
                    }
                };

                installaText.setOnClickListener(onAdClick);
                appinstall_app_icon.setOnClickListener(onAdClick);
                cross_customs_ads.setOnClickListener(onAdClick);
                install_txt.setOnClickListener(onAdClick);
                rootView.setOnClickListener(onAdClick);

                rootView.addView(adView);
                rootView.setVisibility(View.VISIBLE);
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Requests ad settings only when isInternetUsable is true; otherwise it shows the no-internet
     * dialog. The request is asynchronous, so this method returns before any preference is
     * written. Exceptions thrown while building the request are logged and swallowed.
     */
    public static void fetchAdConfig(Context context) {
        try {
            AdLogger.logEvent("APICALL","API CALL START SUCCESSFULLY");
            if(isInternetUsable(context)) {
                final JSONObject requestData=new JSONObject();
                requestData.put("package",packageName);
                requestData.put("publisher_id",publisherId);

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestData.toString());

                AdLogger.logEvent("CUSTOMADS",requestData.toString());
                ApiClient.createService().getAdsSettings(requestBody).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                        try{
                            AdLogger.logEvent("APICALL","::"+response.body().toString());
                            // A status of "0" returns from onResponse before the second block
                            // runs. The cached string and preferences from an earlier fetch then
                            // stay as they were.
                            boolean statusFailed = new JSONObject(response.body().toString()).getString("status").equals("0");
                            if (statusFailed) {
                                    return;
                            }
                                AppPrefs.setString(AppPrefs.sponsorValueKey,response.body().toString());
                                Log.e("CUSTOMADS", "SPONSERVALUE ads---" + response.body().toString());
                                saveAdConfig();
                        }catch(Exception e)
                            {
                                e.printStackTrace();
                            }

                        // This block runs whenever the first block did not return, including after
                        // it threw. A null body or an exception inside saveAdConfig lands in the
                        // catch, which clears the cache and calls initAdConfig. With the cache now
                        // empty, initAdConfig writes nothing.
                        try {
                            AppPrefs.setString(AppPrefs.sponsorValueKey, response.body().toString());
                            Log.e("CUSTOMADS After SPONSER", "native ads---" + response.body().toString());
                            saveAdConfig();
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            AppPrefs.setString(AppPrefs.sponsorValueKey, "");
                            initAdConfig();
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.d("response",""+t.getLocalizedMessage());
                        AppPrefs.setString(AppPrefs.sponsorValueKey, "");
                        initAdConfig();
                    }
                });
                AdLogger.logRequest("request", "" + requestData.toString());
            }else{

                showNoInternetDialog(context);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts app_id and request_id without waiting for the result; both the response and any
     * failure are only logged. If a put throws, the fields set so far are still sent.
     */
    public static void reportAdClick(String appId,String requestId)
    {
        JSONObject requestObject=new JSONObject();
        try {
            requestObject.put("app_id",appId);
            requestObject.put("request_id",requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestObject.toString());
        Log.e("request","::"+requestBody.toString());
        ApiClient.createService().incrementAppClick(requestBody).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.e("request","::"+response.body());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("request","::"+t.getLocalizedMessage());
            }
        });
    }
    /**
     * Returns true when PackageManager has info for the package. Only NameNotFoundException maps
     * to false; any other exception propagates, which is why the callers wrap this call in try.
     */
    public static boolean isPackageInstalled(Context mContext,String packagename) {
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Copies the cached response into separate preference keys. It returns early only when the
     * status is "0". A string that is not JSON is logged and still handed to Gson, which throws on
     * malformed input. An empty string parses to null and then fails at getData. Callers catch
     * these exceptions.
     */
    public static void saveAdConfig()
    {
        String stringResponse = AppPrefs.getString(AppPrefs.sponsorValueKey);
        AdLogger.logEvent("CUSTOMADS","::OFFER"+stringResponse);
        AdLogger.logEvent("CUSTOMADS","::setstring"+stringResponse);
        try {
            boolean statusFailed = new JSONObject(stringResponse).getString("status").equals("0");
            if (statusFailed) {
                return;
            }
        }  catch (JSONException e) {
            e.printStackTrace();

        }

        Gson gson = new Gson();
        AdResponse adResponse = gson.fromJson(stringResponse, AdResponse.class);
        AdResponse.AdData adData = adResponse.getData();
        AdLogger.logRequest("CUSTOMADS",adData.getGanBannerAds()+" :: "+AppPrefs.getString(AppPrefs.admobBannerKey));
        // The three status flags are stored first because the blocks below read them back from
        // AppPrefs to decide which id groups to overwrite. When a flag is false, that network's
        // previously stored ids are kept.
        AppPrefs.setBoolean(AppPrefs.admobStatusKey,adData.isGanAds());
        AppPrefs.setBoolean(AppPrefs.fbStatusKey,adData.isFbAds());
        AppPrefs.setBoolean(AppPrefs.inmobiStatusKey,adData.isMoAds());
        AppPrefs.setString(AppPrefs.appIdKey,""+adData.getAppId());
        AppPrefs.setString(AppPrefs.appVersionKey,""+adData.getAppVersionCode());
        // appData is stored as text here and is also parsed into the count below.
        AppPrefs.setString("INTRESTIAL_CLICK",""+adData.getAppData());
        AppPrefs.setString(AppPrefs.moreAppKey,""+adData.getAppMoreApps());
        AppPrefs.setString(AppPrefs.privacyPolicyKey,""+adData.getAppPrivacyPolicy());
        AppPrefs.setBoolean("EXIT_STATUS",adData.isAppExitStatus());
        AppPrefs.setBoolean("FORCE_UPDATE",adData.isAppIsLive());
        AppPrefs.setString(AppPrefs.appLinkKey,adData.getAppLink());
        AdLogger.logEvent("version","::"+adData.getAppVersionCode()+" :: "+AppPrefs.getString(AppPrefs.appVersionKey));
       // An appData value of "5" stores 5. A non-numeric or null value throws
       // NumberFormatException, and the catch stores 7 instead.
       try {
           AppPrefs.setInt(AppPrefs.countKey, Integer.parseInt(adData.getAppData()));
       } catch (Exception e) {
           e.printStackTrace();
           AppPrefs.setInt(AppPrefs.countKey, 7);
       }
        if(AppPrefs.getBoolean(AppPrefs.admobStatusKey)) {
            AppPrefs.setString(AppPrefs.admobAppKey,adData.getGanId());
            AppPrefs.setString(AppPrefs.admobInterstitialKey,adData.getGanInterstitialAds());
            AppPrefs.setString(AppPrefs.admobBannerKey,adData.getGanBannerAds());
            AppPrefs.setString(AppPrefs.admobRewardedKey,adData.getGanRewardedAds());
            AppPrefs.setString(AppPrefs.admobNativeKey,adData.getGanNativeAds());
            AppPrefs.setString(AppPrefs.admobNativeBannerKey,adData.getGanNativeBanner());
        }
        AdLogger.logRequest("CUSTOMADS ads",adData.getGanBannerAds()+" :: "+AppPrefs.getString(AppPrefs.admobBannerKey));
        AdLogger.logRequest("CUSTOMADS ads",adData.getGanInterstitialAds()+" :: "+AppPrefs.getString(AppPrefs.admobInterstitialKey));
        if(AppPrefs.getBoolean(AppPrefs.fbStatusKey)) {
            AppPrefs.setString(AppPrefs.fbSplashKey,adData.getFbId());
            AppPrefs.setString(AppPrefs.fbInterstitialKey,adData.getFbInterstitialAds());
            AppPrefs.setString(AppPrefs.fbBannerKey,adData.getFbBannerAds());
            AppPrefs.setString(AppPrefs.fbBannerNativeKey,adData.getFbNativeBanner());
            AppPrefs.setString(AppPrefs.fbNativeKey,adData.getFbNativeAds());
            AppPrefs.setString(AppPrefs.fbRectBannerKey,adData.getFbRewardedAds());
        }
        AdLogger.logRequest("getMOId",adData.getMoId()+" :: ");
        // An empty mo id stores the fallback placement string, and a null one throws. When
        // inmobiStatusKey is true, the block below overwrites appnextIdKey with the raw id.
        AppPrefs.setString(AppPrefs.appnextIdKey,adData.getMoId().equalsIgnoreCase("")?"YOUR_PLACEMENT_ID":adData.getMoId());
        if(AppPrefs.getBoolean(AppPrefs.inmobiStatusKey)) {
            AppPrefs.setString(AppPrefs.fbNativeInterKey,adData.getMoInterstitialAds());
            AppPrefs.setString(AppPrefs.appnextIdKey,adData.getMoId());
        }
    }
    /**
     * Follows the same selection, labeling and click flow as loadNativeAd, but inflates
     * custom_banner_ads. Only the icon is loaded, through Picasso with the launcher icon as a
     * placeholder; there is no banner or blurred image.
     */
    public static void loadBannerAd(final Activity activity,final ViewGroup  rootView){

        AdLogger.logEvent("CUSTOMADS","::loadNativeAds");

        final String stringResponse = AppPrefs.getString(AppPrefs.sponsorValueKey);
        AdLogger.logEvent("CUSTOMADS","::loadNativeAds"+stringResponse);
        if(!TextUtils.isEmpty(stringResponse))
        {
            try{

                View adView = activity.getLayoutInflater().inflate(R.layout.custom_banner_ads, null);

                Gson gson = new Gson();
                final AdResponse adResponse = gson.fromJson(stringResponse, AdResponse.class);
                // nextInt below needs a list size of at least 1, so an empty list hides the
                // container and returns first.
                if(adResponse.getData().getCustomAdsAppList().size()<1)
                {
                    rootView.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata",adResponse.getStatus()+" :: "+adResponse.getData().getCustomAdsAppList().size());

                ImageView appinstall_app_icon = adView.findViewById(R.id.appinstall_app_icon);
                TextView installaText = adView.findViewById(R.id.app_title);
                TextView install_txt = adView.findViewById(R.id.install_txt);

                int randomNo= new Random().nextInt(adResponse.getData().getCustomAdsAppList().size());
                final AdResponse.CustomAdsAppListItem item=adResponse.getData().getCustomAdsAppList().get(randomNo);
                String appIconUrl = ApiClient.baseUrl + item.getAppIcon();
                AdLogger.logRequest("appiconurl","" +appIconUrl);
                Picasso.get().load(appIconUrl).placeholder(R.mipmap.ic_launcher).into(appinstall_app_icon);


                installaText.setText(item.getAppName());
                installaText.hasFocusable();
                installaText.setSelected(true);
                install_txt.setText(item.getAppType().toLowerCase().equals("web")?learnMoreLabel:installNowLabel);
                try {
                    // isPackageInstalled can throw exceptions other than NameNotFoundException;
                    // the surrounding catch keeps the non-installed label in that case.
                    if(isPackageInstalled(activity, item.getAppPackage())){
                        install_txt.setText(openAppLabel);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                rootView.addView(adView);
                rootView.setVisibility(View.VISIBLE);
                View.OnClickListener onAdClick=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent browserIntent;
                        reportAdClick(""+adResponse.getData().getAppId(),""+item.getAppId());
                        if (install_txt.getText().equals(openAppLabel)) {
                            browserIntent = activity.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                        } else {
                            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                        }
                        if (browserIntent != null) activity.startActivity(browserIntent);
                    }
                };

                installaText.setOnClickListener(onAdClick);
                appinstall_app_icon.setOnClickListener(onAdClick);
                install_txt.setOnClickListener(onAdClick);
                rootView.setOnClickListener(onAdClick);


                rootView.setVisibility(View.VISIBLE);

            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts FullScreenAdActivity when the cached response parses with status "1". Status "0"
     * returns early, and an empty cache is only logged. The activity re-reads the cache itself and
     * closes when the list has fewer than two entries. Any exception, including one from
     * startActivity, is logged and swallowed.
     */
    public static void showFullScreenAd(Context context)
    {
        AdLogger.logRequest("FULLSCREEN"," DIALOG SHOW");
        try {
        final String stringResponse = AppPrefs.getString(AppPrefs.sponsorValueKey);
        AdLogger.logEvent("CUSTOMADS", "::OFFER" + stringResponse);
        try {
            // A non-JSON string is only logged here and still reaches the Gson parse below.
            boolean statusFailed = new JSONObject(stringResponse).getString("status").equals("0");
            if (statusFailed) {
                return;
            }
        }  catch (JSONException e) {
            e.printStackTrace();

        }
        if (!TextUtils.isEmpty(stringResponse)) {

            Gson gson = new Gson();
            final AdResponse adResponse = gson.fromJson(stringResponse, AdResponse.class);
            // A null status throws here, and the outer catch stops the launch.
            if (adResponse.getStatus().equals("1"))
            {
                Intent intent=new Intent(context,FullScreenAdActivity.class);
                // The flag is applied to the launching intent as written.
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                context.startActivity(intent);
            }
        }
        else
        {
            AdLogger.logRequest("FULLSCREEN"," NOT LOADED");
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    }
    /**
     * Compares the stored version string with the literal 6. A stored "7" shows the update dialog,
     * while "6" or any lower value does nothing. A missing or non-numeric value throws during
     * parsing and is logged.
     */
    public static void checkAppVersion(Context context)
    {
        String appVersion = AppPrefs.getString(AppPrefs.appVersionKey);
        try {
            AdLogger.logEvent("check_version",appVersion+"::"+6+" :: "+(6 < Integer.parseInt(appVersion)));
            if (6 < Integer.parseInt(appVersion))
            {
                showUpdateDialog(context);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Walks the network interfaces and returns true as soon as the current name contains "tun",
     * "ppp" or "pptp". iface is updated only for interfaces that are up, and the check runs on its
     * current value in every iteration. A SocketException makes the method return false.
     */
    public static boolean isVpnActive(){
        String iface = "";
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    iface = networkInterface.getName();
                if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }
    /**
     * The dialog cannot be canceled, so the back key does not close it; only the close image or
     * the cancel button do. The update button opens the store link and leaves the dialog showing.
     */
    public static void showUpdateDialog(final Context context)
    {
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dailog_app_update);
        Button noButton= dialog.findViewById(R.id.cancel_button);
        ImageView cross_dialog= dialog.findViewById(R.id.close_img);
        TextView app_title= dialog.findViewById(R.id.app_details_txt);
        Button okButton= dialog.findViewById(R.id.update_bttn);
        // The app name comes from the app_name string resource.
        String title="Dear Users, \n"+(context.getString(R.string.app_name))+" Added Some more words in daily Uses !!";
        app_title.setText(title);
        cross_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAds.openStoreListing(context);

            }
        });

        dialog.show();

    }
    /**
     * Opens the URL stored under appLinkKey with ACTION_VIEW. A null URL or a missing handler
     * throws, and the exception is logged.
     */
    public static void openStoreListing(Context context)
    {
        try {
            String url = AppPrefs.getString(AppPrefs.appLinkKey);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Returns true if any network reported by getAllNetworkInfo is in the CONNECTED state. A null
     * service or a null list gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null)
        {
            NetworkInfo[] netInfoList = cm.getAllNetworkInfo();
            if(netInfoList != null)
                for(NetworkInfo ni:netInfoList)
                    if(ni.getState()== NetworkInfo.State.CONNECTED)
                        return true;
        }
        return false;
    }
    /**
     * Not connected gives false, connected with a tunnel-like interface gives false, and connected
     * without one gives true. isNetworkConnected can run twice in one call.
     */
    public static boolean isInternetUsable(Context context)
    {
        if(isNetworkConnected(context) && isVpnActive())
        {
            return false;
        }else if(!isNetworkConnected(context))
        {
            return false;
        }
        return true;

    }
    /**
     * The cancel and close buttons only dismiss the dialog. The confirm button dismisses it and
     * opens wireless settings if the connection is still unusable; it does not call fetchAdConfig
     * again.
     */
    public static void showNoInternetDialog(final Context context)
    {
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_no_internet_found_dialog);
        AdLogger.logRequest("DAILOG","INTERNET CONNECTION");
        Button noButton= dialog.findViewById(R.id.cancel_button);
        ImageView cross_dialog= dialog.findViewById(R.id.close_img);
        TextView app_title= dialog.findViewById(R.id.app_details_txt);
        Button okButton= dialog.findViewById(R.id.update_bttn);
        cross_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(!CustomAds.isInternetUsable(context))
                {
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }

            }
        });
        dialog.show();

    }

}
