// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): every load with a unit id
// succeeds with a plain empty ad, delivered by posting to the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** What the stand-in's ad classes share: delivery on the main looper and a full-screen show. */
public final class Ads {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Unit "0" and empty units fail, as a real request with no unit would. */
    public static boolean hasUnit(String unitId) {
        return unitId != null && !unitId.isEmpty() && !unitId.equals("0");
    }

    /** Reports the ad shown at once and dismissed on the next pass of the main looper. */
    public static void show(Activity activity, FullScreenContentCallback callback) {
        if (callback != null) {
            callback.c();
            post(callback::a);
        }
    }
}
