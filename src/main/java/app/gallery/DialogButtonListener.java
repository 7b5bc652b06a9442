package app.gallery;

import android.app.Activity;
import android.content.DialogInterface;

import config.PackageHelper;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public DialogButtonListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 is the Rate button and opens the app's page; mode 1 is OK on the offline dialog and
        // closes the app.
        if (mode == 0) {
            PackageHelper.openAppPage(activity, activity.getPackageName());
        } else {
            activity.finish();
        }
    }
}
