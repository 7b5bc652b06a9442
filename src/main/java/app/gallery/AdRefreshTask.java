package app.gallery;

import com.selnedex.indiaframe.MainScreen;

import java.util.TimerTask;

import app.ads.NativeAds;

/**
 * Polls until a native ad is loaded, then stops the timer and fills the ad bar on the UI thread.
 */
public final class AdRefreshTask extends TimerTask {
    public final MainScreen activity;

    public AdRefreshTask(MainScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.appSettings.nativeAdLoaded) {
            cancel();
            if (activity.refreshTimer != null) {
                activity.refreshTimer.cancel();
            }
            activity.runOnUiThread(() -> NativeAds.getInstance().populateNativeAd(activity, activity.binding.adBar));
        }
    }
}
