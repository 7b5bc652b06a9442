// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): every load with a unit id
// succeeds with a plain empty ad, delivered by posting to the main looper.
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbee;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.ads.nativead.NativeAd;

import u3.p3_2;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        final Registrations b = builder.b;
        Ads.load(builder.adUnitId, () -> {
            if (b.nativeListener != null) {
                b.nativeListener.listener.onNativeAdLoaded(new NativeAd());
            }
            if (b.adListener != null) {
                b.adListener.listener.onAdLoaded();
            }
        }, error -> {
            if (b.adListener != null) {
                b.adListener.listener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        public final Registrations b = new Registrations();

        public Builder(android.content.Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The listeners and options a builder collects. */
    public static class Registrations {
        zzbrk nativeListener;
        p3_2 adListener;
        zzbee options;

        public void zzk(zzbrk listener) throws RemoteException {
            nativeListener = listener;
        }

        public void zzo(zzbee options) throws RemoteException {
            this.options = options;
        }

        public void zzl(p3_2 listener) throws RemoteException {
            adListener = listener;
        }
    }
}
