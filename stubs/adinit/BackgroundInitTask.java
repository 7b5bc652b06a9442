// Stand-in for the Google Mobile Ads SDK initialisation (an ad service, not rebuilt), under the name
// the app calls it by. Runs the initialisation.
package adinit;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    private final AdsInitManager manager;
    private final Context context;

    public BackgroundInitTask(AdsInitManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
