/*
 * Dialog button listener that finishes the activity it was built with, for any button index passed
 * in which.
 */
package app.gallery;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
