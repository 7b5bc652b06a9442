// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. The SDK's flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbbk {
    /** Whether initialisation may leave the calling thread. */
    public static final zzbbc zzjF = new zzbbc(false);
    public static boolean loaded;

    /** Loads the flags. */
    public static void zza(Context context) {
        loaded = true;
    }
}
