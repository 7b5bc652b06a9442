/*
 * Counts down 40 seconds after an interstitial is dismissed, then lets InterstitialAds show again.
 */
package app.ads;

import android.os.CountDownTimer;

public final class InterstitialTimer extends CountDownTimer {
    public final InterstitialAds ads;

    public InterstitialTimer(InterstitialAds ads) {
        // 40000 ms total, ticking each 1000 ms. onTick does nothing.
        super(40000, 1000);
        this.ads = ads;
    }

    @Override
    public void onFinish() {
        ads.enabled = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
