package com.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import tracking.CallLogger;

public class OpenAds_LifecycleAdapter implements GeneratedAdapter {

    public final OpenAds receiver;

    public OpenAds_LifecycleAdapter(OpenAds receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, CallLogger logger) {
        boolean hasLogger = logger != null;
        // Only the ON_START event is handled. Calls for the any-event observer are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // The logger keeps a call mask per method so each one runs only once
                Integer calls = (Integer) ((Map) logger.calledMethods).get("onStart");
                int mask;
                if (calls != null) {
                    mask = calls;
                } else {
                    mask = 0;
                }
                boolean wasCalled = (mask & 1) != 0;
                ((Map) logger.calledMethods).put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            // Without a logger, onStart runs on every ON_START.
            receiver.onStart();
        }
    }
}
