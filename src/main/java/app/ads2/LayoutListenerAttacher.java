/*
 * Registers one global layout listener in up to two places: the activity window's decor view tree
 * observer and the shared layout observer keyed by the given view. The attached flag makes
 * attach() idempotent, so repeated calls do not stack duplicate registrations.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.zzcat;

import adcore.AdsGlobals;

/**
 * Attaches the supplied global layout listener to the activity's decor view and to the supplied
 * view, at most once.
 */
public final class LayoutListenerAttacher {
    public boolean hasMeasured;
    public boolean wasVisible;
    /** Tracks whether or not the layout listener is attached. */
    public boolean attached;

    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public Activity activity;

    /**
     * Returns at once if already attached; otherwise registers on the decor view when each link is
     * non-null, then with the shared observer.
     */
    public void attach() {
        if (attached) {
            return;
        }

        // A null activity, window or decor view only skips the decor registration; the view
        // registration below still runs.
        if (activity != null) {
            Window window = activity.getWindow();
            ViewTreeObserver observer = null;
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    observer = decorView.getViewTreeObserver();
                }
            }
            if (observer != null) {
                observer.addOnGlobalLayoutListener(layoutListener);
            }
        }

        zzcat layoutObserver = AdsGlobals.INSTANCE.layoutObserver;
        zzcat.zza(view, layoutListener);
        // Set only after both registrations; if either step throws, attached stays false and a
        // later call tries again.
        attached = true;
    }

    public LayoutListenerAttacher(
            Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = activity;
        this.view = view;
        this.layoutListener = layoutListener;
    }
}
