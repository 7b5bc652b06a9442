/*
 * Loads and shows interstitial ads through one lazily created shared instance. loadInterstitial
 * tries the primary unit and then the fallback. On success it keeps the ad and attaches an
 * InterstitialCallback. After a dismissal, that callback clears the ad, starts the next load and
 * sets enabled to false. InterstitialTimer sets it back to true 40 seconds later. showInterstitial
 * acts only while enabled, and then only at random on about half of its calls.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

import config.PackageHelper;

public final class InterstitialAds {
    public static InterstitialAds instance = null;
    public static InterstitialAds getInstance() {
        if (instance == null)
            instance = new InterstitialAds();
        return instance;
    }
    public PackageHelper settings = PackageHelper.getInstance();
    /**
     * Gate for showInterstitial, cleared after each dismissal and restored when InterstitialTimer
     * finishes.
     */
    public boolean enabled;
    public InterstitialAd ad;
    /**
     * Kept so a new dismissal can cancel a countdown still running before starting a fresh one.
     */
    public CountDownTimer timer;

    public InterstitialAds() {
        enabled = true;
        timer = null;
        ad = null;
    }

    public final void loadInterstitial(final Context context, final boolean reload) {
        try {
            String adUnitId = settings.interstitialId;
            if (reload) adUnitId = settings.interstitialFallbackId;
            // Same rule as the other ad types: "0" means no primary unit, so the fallback is tried
            // directly.
            if (adUnitId.equals("0")) {
                if (!reload) {
                    loadInterstitial(context, true);
                }
            } else {
                InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // At most one retry, with the fallback id. After that the ad stays
                                // null until a later load.
                                if (!reload) {
                                    loadInterstitial(context, true);
                                }
                            }

                            @Override
                            public final void onAdLoaded(InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                ad = interstitialAd;
                                // The callback is attached before any show, so each dismissal runs
                                // the reload-and-cooldown sequence.
                                ad.setFullScreenContentCallback(new InterstitialCallback(InterstitialAds.this, context));
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInterstitial(Activity activity) {
        if (enabled) {
            // nextInt(2) returns 0 or 1, so roughly every second eligible call tries to show.
            int rnd = new Random().nextInt(2);
            if (rnd == 1) {
                try {
                    if (ad != null) {
                        ad.show(activity);
                    } else {
                        // With no ad ready, this call shows nothing and only starts a load for a
                        // later call.
                        loadInterstitial(activity, false);
                    }
                } catch (Exception e) {
                    // A failed show is answered with a fresh load from the primary unit.
                    try {
                        loadInterstitial(activity, false);
                        e.printStackTrace();
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }
            }
        }
    }
}
