// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. A flag with its value.
package com.google.android.gms.internal.ads;

public class zzbbc {
    public final Object value;

    public zzbbc(Object value) {
        this.value = value;
    }
}
