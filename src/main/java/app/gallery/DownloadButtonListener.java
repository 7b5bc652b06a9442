/*
 * Starts a download of the photo frame when the button is clicked. A loading dialog is shown
 * first.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.selnedex.indiaframe.MainActivity;

import config.PackageHelper;
import loader.FileDownloader;
import loader.LoadingDialog;

public final class DownloadButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public DownloadButtonListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Created once and kept on the activity, so later clicks reuse the same dialog.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity);
        }
        Dialog dialog = activity.loadingDialog;
        try {
            // Shown only if not already visible; any failure is printed and the download still
            // starts.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = PackageHelper.getSavedFolderPath(false);
        // The new downloader is not stored; its callback is an adapter holding the activity.
        new FileDownloader(activity, activity.binding.photoFrame, url, new DownloadCallbackAdapter(activity));
    }
}
