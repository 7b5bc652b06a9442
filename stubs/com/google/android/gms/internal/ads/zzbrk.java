// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. Wraps the native-ad listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class zzbrk {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbrk(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
