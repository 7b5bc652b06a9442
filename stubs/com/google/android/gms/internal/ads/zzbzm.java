// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. Makes adaptive banner sizes.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class zzbzm {
    /** An adaptive size: the given width in dp and the given height. */
    public static AdSize zzc(Context context, int width, int height, int orientation) {
        return new AdSize(width, height);
    }
}
