// Stand-in for the OneSignal push SDK (a push service, not rebuilt), under the name the app calls
// it by: records the initialisation and the app id.
package com.onesignal;

import android.content.Context;

public class h3_2 {
    public static Context context;
    public static String appId;

    public static void y(Context ctx) {
        context = ctx;
    }

    public static void O(String id) {
        appId = id;
    }
}
