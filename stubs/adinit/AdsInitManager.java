// Stand-in for the Google Mobile Ads SDK initialisation (an ad service, not rebuilt), under the name
// the app calls it by. Initialisation marks the manager initialised.
package adinit;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbnv;

public class AdsInitManager {
    private static AdsInitManager instance;

    public static synchronized AdsInitManager getInstance() {
        if (instance == null) {
            instance = new AdsInitManager();
        }
        return instance;
    }

    public final Object stateLock = new Object();
    public final Object managerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public SettingsManager settingsManager;

    public void createSettingsManager(Context context) throws RemoteException {
        settingsManager = new SettingsManager();
    }

    public void startInitialization(Context context) {
        synchronized (stateLock) {
            isInitializing = false;
            isInitialized = true;
        }
    }

    /** Keeps what the app registers with the SDK's settings. */
    public static class SettingsManager {
        public InitStatusListener statusListener;
        public zzbnv adapterListener;

        public void zzs(InitStatusListener listener) throws RemoteException {
            statusListener = listener;
        }

        public void zzo(zzbnv listener) throws RemoteException {
            adapterListener = listener;
        }
    }
}
