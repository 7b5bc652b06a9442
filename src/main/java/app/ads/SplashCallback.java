package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selnedex.indiaframe.MainScreen;
import com.selnedex.indiaframe.SplashActivity;

import app.gallery.SplashOpenListener;

/**
 * Handles the splash screen's app-open ad. When the ad is dismissed, it moves from the
 * SplashActivity held by the listener to MainScreen.
 */
public final class SplashCallback extends FullScreenContentCallback {
    public final AppOpenAds mOpenAd;

    public SplashCallback(AppOpenAds openAds) {
        super();
        mOpenAd = openAds;
    }

    // leaves the splash screen for the main screen
    @Override
    public final void onAdDismissedFullScreenContent() {
        // With no listener set, a dismissal leaves the app on the splash screen.
        AppOpenAds.OpenListener listener = mOpenAd.listener;
        if (listener != null) {
            SplashActivity activity = ((SplashOpenListener) listener).activity;
            activity.startActivity(new Intent(activity, MainScreen.class));
            // Finishing the splash activity takes it off the back stack, so Back from MainScreen
            // does not return to it.
            activity.finish();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
