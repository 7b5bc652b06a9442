// Stand-in for an internal class of the Google Mobile Ads SDK (an ad service, not rebuilt), under the
// name the app calls it by. Native ad options, kept as given.
package com.google.android.gms.internal.ads;

public class zzbee {
    public final Object[] options;

    public zzbee(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
                 int swipeGestureDirection, boolean tapsAllowed) {
        options = new Object[]{version, returnUrlsForImageAssets, imageOrientation, requestMultipleImages,
                adChoicesPlacement, videoOptions, customMuteThisAd, mediaAspectRatio, swipeGestureDirection, tapsAllowed};
    }
}
