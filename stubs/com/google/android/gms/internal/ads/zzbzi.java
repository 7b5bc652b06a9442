// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. The SDK's executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class zzbzi {
    public static final Executor zza = Executors.newSingleThreadExecutor();
    public static final Executor zzb = Executors.newSingleThreadExecutor();
}
