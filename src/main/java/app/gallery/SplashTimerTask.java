package app.gallery;

import com.selnedex.indiaframe.SplashActivity;

import java.util.TimerTask;

import app.ads.AppOpenAds;

/**
 * Polls until the app-open ad has finished loading, then stops the timer and moves on from the
 * splash on the UI thread.
 */
public final class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (AppOpenAds.getInstance().loaded) {
            cancel();
            if (activity.timer != null) {
                activity.timer.cancel();
            }
            activity.runOnUiThread(activity::continueToNextScreen);
        }
    }
}
