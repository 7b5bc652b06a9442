// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. Wraps an AdListener.
package u3;

import com.google.android.gms.ads.AdListener;

public class p3_2 {
    public final AdListener listener;

    public p3_2(AdListener listener) {
        this.listener = listener;
    }
}
