/*
 * Tracks full-screen state for an OpenAds instance. A show sets isShowingAd. A dismissal clears
 * the ad and the flag, then calls loadAd(false). A failure to show changes nothing.
 */
package app.ads;

import com.ads.OpenAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class OpenAdCallback extends FullScreenContentCallback {
    public final OpenAds mOpenAd;

    public OpenAdCallback(OpenAds openAds) {
        super();
        mOpenAd = openAds;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        mOpenAd.appOpenAd = null;
        mOpenAd.isShowingAd = false;
        mOpenAd.loadAd(false);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        mOpenAd.isShowingAd = true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
