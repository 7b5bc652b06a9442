// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. Two switches read before initialising.
package com.google.android.gms.internal.ads;

public class zzbdb {
    public static final zzbdb zza = new zzbdb(false);
    public static final zzbdb zzb = new zzbdb(false);

    private final Boolean value;

    zzbdb(Boolean value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
