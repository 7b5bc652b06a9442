// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): every load with a unit id
// succeeds with a plain empty ad, delivered by posting to the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** What the stand-in's ad classes share: delivery on the main looper and a full-screen show. */
public final class Ads {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Delivers a load's outcome on the main looper: unit "0" and empty units fail, as a real request
     * with no unit would; any other unit loads.
     */
    public static void load(String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        final boolean ok = unitId != null && !unitId.isEmpty() && !unitId.equals("0");
        post(() -> {
            if (ok) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError("No ad unit"));
            }
        });
    }

    /** Reports the ad shown at once and dismissed on the next pass of the main looper. */
    public static void show(Activity activity, FullScreenContentCallback callback) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            post(callback::onAdDismissedFullScreenContent);
        }
    }
}
