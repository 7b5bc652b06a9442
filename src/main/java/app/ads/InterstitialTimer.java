package app.ads;

import android.os.CountDownTimer;

public final class InterstitialTimer extends CountDownTimer {
    public final InterstitialAds tads;

    /**
     * Counts down 40 s in 1 s ticks. When the countdown finishes, interstitials may be shown
     * again.
     */
    public InterstitialTimer(InterstitialAds adds) {
        super(40000, 1000);
        tads = adds;
    }

    @Override
    public void onFinish() {
        tads.enabled = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
