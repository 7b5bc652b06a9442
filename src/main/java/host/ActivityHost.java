package host;

import android.app.Activity;

import gallery.MediaAdapter;

/**
 * Hands the editor activity to the frame list's click listener.
 */
public final class ActivityHost implements MediaAdapter.SelectionListener {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}
