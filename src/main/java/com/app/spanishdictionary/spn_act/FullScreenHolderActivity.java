package com.app.spanishdictionary.spn_act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows the native ad that the splash left in fbNativeAd or admobNativeAd full screen; a tap closes
 * it and lets the ad go.
 */
public final class FullScreenHolderActivity extends AppCompatActivity {
    public static NativeAd fbNativeAd;
    public static UnifiedNativeAd admobNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When both are set, the Facebook ad is shown.
        Object ad = fbNativeAd != null ? fbNativeAd : admobNativeAd;
        // Started with neither ad set, the screen closes at once.
        if (ad == null) {
            finish();
            return;
        }
        TextView adView = new TextView(this);
        adView.setText(ad.toString());
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both are cleared so the ads can be let go and a later start without a new ad
                // closes straight away.
                fbNativeAd = null;
                admobNativeAd = null;
                finish();
            }
        });
        setContentView(adView);
    }
}
