// Stand-in for the Facebook Audience Network SDK (not served): like NativeAd, it never loads, so
// there is never anything to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NativeAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always false, unlike the SDK's after a successful load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
