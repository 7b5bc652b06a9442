// Stand-in for the Google Mobile Ads SDK initialisation (an ad service, not rebuilt), under the name
// the app calls it by. Reads the SDK's flags.
package adinit;

import com.google.android.gms.internal.ads.zzbbc;

public class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public Object zzb(zzbbc flag) {
            return flag.value;
        }
    }
}
