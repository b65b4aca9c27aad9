/*
 * A full-screen activity that shows the cached promoted apps. onCreate reads the response from
 * AppPrefs, moves one randomly chosen entry into the header, and hands the rest to SponsorAdapter
 * for a vertical list. bindAd fills the header views and wires their clicks the same way
 * CustomAds.loadNativeAd does, but reports clicks with the app id that saveAdConfig stored. The
 * activity finishes itself when the cache is empty, holds fewer than two entries, or cannot be
 * bound.
 */
package com.app.spanishdictionary.customads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.translate.englishtospanishdictionary.R;

import java.util.Random;

public class FullScreenAdActivity extends AppCompatActivity {

    /**
     * Looks up views in the activity's layout, so it must run after setContentView. It uses the
     * same label rules as CustomAds.loadNativeAd.
     */
    public void bindAd(final AdResponse.CustomAdsAppListItem item) {
        Log.d("Single_ad_responsedata", "fullscren_native ads");

        ImageView cross_customs_ads =findViewById(R.id.cus_banner_ads);
        ImageView appinstall_app_icon = findViewById(R.id.appinstall_app_icon);
        ImageView main_img = findViewById(R.id.main_img);
        TextView installaText = findViewById(R.id.app_title);
        TextView install_txt = findViewById(R.id.install_txt);

        String appBannerUrl = ApiClient.baseUrl + item.getAppBanner();
        String appIconUrl = ApiClient.baseUrl + item.getAppIcon();
        Glide.with(this).load(appIconUrl).into(appinstall_app_icon);
        Glide.with(this).load(appIconUrl).into(cross_customs_ads);
        Glide.with(this).load(appBannerUrl).into(cross_customs_ads);
        Glide.with(this).load(appBannerUrl).transform(new BlurTransformation(this)).into(main_img);


        installaText.setText(item.getAppName());
        installaText.hasFocusable();
        installaText.setSelected(true);
        AdLogger.logEvent("app_type", "::" + item.getAppType().toLowerCase());
        install_txt.setText(item.getAppType().toLowerCase().equals("web") ? CustomAds.learnMoreLabel : CustomAds.installNowLabel);
        try {
            if (CustomAds.isPackageInstalled(this, item.getAppPackage())) {
                install_txt.setText(CustomAds.openAppLabel);
            }
            // Newlines in the chosen label become spaces. None of the three labels contains a
            // newline, so the click check against openAppLabel still matches.
            install_txt.setText(install_txt.getText().toString().replace("\n", " "));
        } catch (Exception e) {
            e.printStackTrace();
        }
        View.OnClickListener onAdClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the app id saved under appIdKey by saveAdConfig rather than the id in the
                // parsed response.
                CustomAds.reportAdClick(AppPrefs.getString(AppPrefs.appIdKey), "" + item.getAppId());

                Intent browserIntent;
                if (install_txt.getText().equals(CustomAds.openAppLabel)) {
                    browserIntent = getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                } else {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                }

                if (browserIntent != null) startActivity(browserIntent);
            }
        };

        installaText.setOnClickListener(onAdClick);
        appinstall_app_icon.setOnClickListener(onAdClick);
        cross_customs_ads.setOnClickListener(onAdClick);
        install_txt.setOnClickListener(onAdClick);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this comes ahead
        // of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custom_activity_full_screen_ads);
        final String stringResponse = AppPrefs.getString(AppPrefs.sponsorValueKey);
        AdLogger.logRequest("FULLSCREEN", " Ads INITIAL");
        RecyclerView sponserRecycler = findViewById(R.id.sponserRecycler);
        ImageView cross_ads = findViewById(R.id.close_img);
        cross_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(stringResponse)) {
            try {
                Gson gson = new Gson();
                final AdResponse adResponse = gson.fromJson(stringResponse, AdResponse.class);
                AdLogger.logEvent("responsedata", ":" + adResponse.getData().getCustomAdsAppList().size());
                // Two entries are needed so that one can move to the header and the list still
                // gets at least one.
                if (adResponse.getData().getCustomAdsAppList().size() < 2) {
                    finish();
                    return;
                }
                AdLogger.logEvent("responsedata", adResponse.getStatus() + " :: " + adResponse.getData().getCustomAdsAppList().size());
                sponserRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                // One random app goes to the header, the rest fill the list
                int randomNo = new Random().nextInt(adResponse.getData().getCustomAdsAppList().size() - 1);
                // nextInt(size - 1) draws from 0 to size-2. With 4 entries, index 0, 1 or 2 goes
                // to the header.
                final AdResponse.CustomAdsAppListItem item = adResponse.getData().getCustomAdsAppList().get(randomNo);
                // Removing the chosen entry keeps it out of the adapter's list. The list belongs
                // to this Gson parse, so the cached string in AppPrefs is unchanged.
                adResponse.getData().getCustomAdsAppList().remove(item);
                bindAd(item);
                SponsorAdapter sponsorAdapter = new SponsorAdapter(adResponse.getData().getCustomAdsAppList(), this);
                // This is called on the class, so the id is set through SponsorAdapter's static
                // method rather than on this instance.
                SponsorAdapter.setAppId("" + adResponse.getData().getAppId());
                sponserRecycler.setAdapter(sponsorAdapter);
            } catch (Exception e) {
                // A parse or binding error closes the activity; the log line after the catch still
                // runs.
                e.printStackTrace();
                finish();
            }
            AdLogger.logRequest("FULLSCREEN", " DIALOG SHOWED");
        } else {
            AdLogger.logRequest("FULLSCREEN", "EMPTY_STRN");
            finish();
            return;

        }
    }
}
