// Stand-in for the Audience Network SDK (an ad service, not rebuilt): records the initialisation.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static Context initializedWith;

    public static void initialize(Context context) {
        initializedWith = context;
    }
}
