// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): every load with a unit id
// succeeds with a plain empty ad, delivered by posting to the main looper.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
