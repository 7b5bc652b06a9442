/*
 * Receives the result of an app-open ad load and writes it into a shared AppOpenAds. A success
 * stores the ad, and both outcomes set loaded, which therefore marks a finished attempt rather
 * than an available ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAds mOpenAds;

    public AppOpenLoadCallback(AppOpenAds openAds) {
        super();
        mOpenAds = openAds;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        mOpenAds.loaded = true;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        mOpenAds.appOpenAd = ad;
        mOpenAds.loaded = true;
    }
}
