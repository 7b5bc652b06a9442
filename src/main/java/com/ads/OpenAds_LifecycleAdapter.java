/*
 * Routes process lifecycle events to OpenAds: only ON_START is forwarded, to onStart, and calls
 * flagged onAny are ignored.
 */
package com.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenAds_LifecycleAdapter implements GeneratedAdapter {

    public final OpenAds receiver;

    public OpenAds_LifecycleAdapter(OpenAds receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Without a logger, each ON_START is forwarded unconditionally.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // The logger keeps a call mask per method so each one runs only once
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            receiver.onStart();
        }
    }
}
