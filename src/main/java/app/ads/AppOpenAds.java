/*
 * Holds app-open ad state in one lazily created shared instance. AppOpenLoadCallback fills in the
 * loaded ad and the loaded flag, and SplashCallback reads the listener.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import config.PackageHelper;

public final class AppOpenAds {
    public static AppOpenAds instance = null;

    public static AppOpenAds getInstance() {
        if (instance == null)
            instance = new AppOpenAds();
        return instance;
    }

    public PackageHelper settings;
    public AppOpenAd appOpenAd;
    /**
     * Set by AppOpenLoadCallback on success and on failure, so it means a load attempt finished.
     */
    public boolean loaded;
    public OpenListener listener;

    public AppOpenAds() {
        settings = PackageHelper.getInstance();
        appOpenAd = null;
        loaded = false;
    }

    public interface OpenListener {
    }
}
