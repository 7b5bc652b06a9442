/*
 * Shows an app-open ad when the process comes to the foreground. The constructor registers for
 * activity callbacks, which keep currentActivity, and for process lifecycle events, whose ON_START
 * reaches onStart. onStart shows the cached ad if it is fresh and none is showing, and otherwise
 * starts a load. loadAd tries the primary ad unit, then the backup unit once, and the async load
 * callback stores the ad and its load time for isAdAvailable.
 */
package com.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.ads.OpenAdCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.base.ExampleApplication;

import config.PackageHelper;

import java.util.Date;

public class OpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public ExampleApplication application;

    public long loadTime = 0;
    public Activity currentActivity;

    public boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public OpenAds(ExampleApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The useFallback flag bounds the retry: a false call may trigger one true call, and a true
     * call never retries.
     */
    public final void loadAd(final boolean useFallback) {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only the primary attempt retries, so one loadAd(false) makes at most two
                // requests.
                if (!useFallback) {
                    loadAd(true);
                }
            }

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // Milliseconds since the epoch, compared against the current time in
                // isAdAvailable.
                loadTime = (new Date()).getTime();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        String adID = PackageHelper.getInstance().openAdId;
        if (useFallback)
            adID = PackageHelper.getInstance().openAdBackupId;
        // "0" marks a disabled ad unit
        if (adID.equals("0")) {
            // A disabled primary unit goes straight to the backup, and a disabled backup ends the
            // attempt.
            if (!useFallback)
                loadAd(true);
            return;
        }
        // The result arrives later through loadCallback, and until then appOpenAd keeps its
        // previous value.
        AppOpenAd.load(
                application, adID, request,
                1, loadCallback);
    }

    /**
     * 14400000 ms is 4 * 60 * 60 * 1000.
     */
    public final boolean isAdAvailable() {
        // A loaded ad is used for at most four hours
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // loadAd itself returns at once if a fresh ad is already cached.
        if (isShowingAd || !isAdAvailable()) {
            loadAd(false);
            return;
        }
        OpenAdCallback fullScreenContentCallback = new OpenAdCallback(this);
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // currentActivity is the last activity started or resumed, and it is null after any
        // activity is destroyed.
        appOpenAd.show(currentActivity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even one that is not current.
        currentActivity = null;
    }
    @Override
    public final void onActivityStopped(Activity activity) {
    }
    @Override
    public final void onActivityPaused(Activity activity) {
    }
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
