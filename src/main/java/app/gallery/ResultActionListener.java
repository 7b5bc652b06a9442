/*
 * A mode-switched click listener. Mode 0 offers an ImageActivity's current image as attachment
 * data to WhatsApp. Mode 1 forwards to MainScreen.onClick. Any other mode returns a ResultScreen
 * to the main screen and makes its ad visible.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.base.BaseActivity;
import com.selnedex.indiaframe.ImageActivity;
import com.selnedex.indiaframe.MainScreen;
import com.selnedex.indiaframe.ResultScreen;

public final class ResultActionListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ResultActionListener(BaseActivity act, int flag) {
        this.mode = flag;
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts the activity, so the mode must match the activity passed to the
        // constructor.
        switch (this.mode) {
            case 0: {
                ImageActivity imageActivity = (ImageActivity) this.activity;
                try {
                    String path = imageActivity.currentPath;
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    // The text after the last dot is the extension, for example "a.png" gives
                    // "png". With no dot the whole path is used.
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1));
                    // The MIME type is null when the extension has no mapping; for example,
                    // "a.xyz" usually yields null.
                    intent.setDataAndType(Uri.parse("file:///" + imageActivity.currentPath), type);
                    intent.putExtra("mimeType", type);
                    // Restricts the chooser to WhatsApp targets.
                    intent.setPackage("com.whatsapp");
                    // The receiver may read the file URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    imageActivity.startActivity(Intent.createChooser(intent, "Set As"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shown for any exception in the block, including a null currentPath, whatever
                    // its cause.
                    Toast.makeText(imageActivity.getApplicationContext(), "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
                MainScreen mainScreen = (MainScreen) this.activity;
                mainScreen.onClick(view);
                return;
            default:
                ResultScreen resultScreen = (ResultScreen) this.activity;
                Intent intent2 = new Intent(resultScreen, MainScreen.class);
                // Same flags as elsewhere, so an existing MainScreen is reused.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                resultScreen.startActivity(intent2);
                // Called on the result screen after the launch request.
                resultScreen.setAdVisible(true);
                return;
        }
    }
}
