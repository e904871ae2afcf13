// Stand-in for the Google Mobile Ads SDK's interstitial ad, which no registry reached here serves.
// With no ad network an ad never loads: isLoaded() answers false, so callers keep retrying.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * This does nothing, unlike the SDK, which shows a loaded ad.
     */
    public void show() {
    }
}
