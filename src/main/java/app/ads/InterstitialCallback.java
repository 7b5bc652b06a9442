package app.ads;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reloads the next interstitial and restarts the cooldown through the shared InterstitialAds.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAds mAds;
    public final Context mContext;

    public InterstitialCallback(InterstitialAds ads, Context context) {
        super();
        mAds = ads;
        mContext = context;
    }

    // preloads the next ad and blocks showing until the timer finishes
    @Override
    public final void onAdDismissedFullScreenContent() {
        // The shown ad can't be shown again, so it is dropped before the next one loads.
        mAds.ad = null;
        mAds.loadInterstitial(mContext, false);
        try {
            // Any running timer is cancelled first, so only one cooldown exists. Otherwise an
            // older timer could set enabled back to true early.
            CountDownTimer timer = mAds.timer;
            if (timer != null) {
                timer.cancel();
                mAds.timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAds.enabled = false;
        mAds.timer = new InterstitialTimer(mAds);
        mAds.timer.start();
    }
}
