/*
 * A message handler that wraps the base handler's two dispatch paths with error handling.
 * handleMessage passes any Exception to the shared app state with a fixed tag and does not rethrow
 * it. zza catches every Throwable, sends it to ErrorReporter when a context exists and a remote
 * flag reads true, then rethrows it.
 */
package app.ads2;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.zzbdm;
import com.google.android.gms.internal.ads.zzflv;

import adcore.AdsGlobals;
import reporting.ErrorReporter;

public final class ExceptionReportingHandler extends zzflv {

    public ExceptionReportingHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdsGlobals.INSTANCE.appState.zzu(e, "AdMobHandler.handleMessage");
        }
    }

    @Override
    public final void zza(Message message) {
        try {
            super.zza(message);
        } catch (Throwable th) {
            AdsStatistics statistics = AdsGlobals.INSTANCE.statistics;
            Context context = AdsGlobals.INSTANCE.appState.zzc();
            // With no context the throwable is not reported, but it is still rethrown below.
            if (context != null) {
                // An unreadable flag counts as disabled.
                boolean enabled;
                try {
                    enabled = ((Boolean) zzbdm.zzb.zze()).booleanValue();
                } catch (IllegalStateException e) {
                    enabled = false;
                }
                if (enabled) {
                    ErrorReporter.report(context, th);
                }
            }
            // Reporting is only a side effect; the original throwable always propagates to the
            // caller.
            throw th;
        }
    }
}
