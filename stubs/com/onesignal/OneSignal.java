// Stand-in for the OneSignal push SDK (a push service, not rebuilt): records the initialisation and
// the app id.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Context context;
    public static String appId;

    public static void initWithContext(Context ctx) {
        context = ctx;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
