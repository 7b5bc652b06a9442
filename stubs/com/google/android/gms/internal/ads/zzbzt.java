// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. The SDK's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbzt {
    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
