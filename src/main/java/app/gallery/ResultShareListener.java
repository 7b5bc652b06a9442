/*
 * A mode-switched click listener. Mode 0 opens this app's store page from an ImageActivity. Mode 1
 * forwards to MainScreen.onClick. Any other mode shares a ResultScreen's image.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.base.BaseActivity;
import com.selnedex.indiaframe.ImageActivity;
import com.selnedex.indiaframe.MainScreen;
import com.selnedex.indiaframe.ResultScreen;

import config.PackageHelper;

public final class ResultShareListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ResultShareListener(BaseActivity act, int flag) {
        this.mode = flag;
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ImageActivity imageActivity = (ImageActivity) this.activity;
                // Passes the running app's own package name, so the page shown is this app's.
                PackageHelper.openAppPage(imageActivity, imageActivity.getPackageName());
                return;
            case 1:
                MainScreen mainScreen = (MainScreen) this.activity;
                mainScreen.onClick(view);
                return;
            default:
                ResultScreen resultScreen = (ResultScreen) this.activity;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("image/*");
                // Sends the image with a store link to this app as accompanying text.
                intent.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=" + resultScreen.getPackageName());
                intent.putExtra("android.intent.extra.STREAM", Uri.parse("file:///" + resultScreen.imagePath));
                resultScreen.startActivity(Intent.createChooser(intent, "Share Image by..."));
                return;
        }
    }
}
