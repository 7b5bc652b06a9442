// Stand-in for the Google Mobile Ads SDK initialisation (an ad service, not rebuilt), under the name
// the app calls it by.
package adinit;

public class InitStatusListener {
    public final AdsInitManager manager;

    public InitStatusListener(AdsInitManager manager) {
        this.manager = manager;
    }
}
