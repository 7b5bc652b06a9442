/*
 * Click listener for BaseActivity screens that picks its action from the mode fixed at
 * construction.
 */
package app.gallery;

import android.view.View;

import com.base.BaseActivity;
import com.selnedex.indiaframe.MainScreen;

import config.PackageHelper;

public final class ScreenButtonListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int mode;

    public ScreenButtonListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Any mode other than 0 opens the app's page; mode 0 is only valid when activity is a
     * MainScreen, since the cast throws ClassCastException otherwise.
     */
    @Override
    public final void onClick(View view) {
        // Mode 0 forwards the click to MainScreen; mode 1 opens the app's page.
        if (mode == 0) {
            ((MainScreen) activity).onClick(view);
        } else {
            PackageHelper.openAppPage(activity, activity.getPackageName());
        }
    }
}
