package app.gallery;

import com.selnedex.indiaframe.SplashActivity;

import app.ads.AppOpenAds;

/**
 * Holds the splash activity that the app-open ad hands off from.
 */
public final class SplashOpenListener implements AppOpenAds.OpenListener {
    public final SplashActivity activity;

    public SplashOpenListener(SplashActivity activity) {
        this.activity = activity;
    }
}
