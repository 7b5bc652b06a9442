/*
 * One click listener whose mode picks both the action and the type the target is cast to. Mode 0
 * shares an ImageActivity's image, 1 forwards to MainScreen.onClick, 2 sets a ResultScreen's image
 * as attachment data via WhatsApp, and any other mode calls the JazzyToolbar listener's onBack.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.selnedex.indiaframe.ImageActivity;
import com.selnedex.indiaframe.MainScreen;
import com.selnedex.indiaframe.ResultScreen;
import com.view.JazzyToolbar;

public final class ImageActionListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both activities and views implement it, so one field can
     * hold a screen or the toolbar; a mode paired with the wrong type throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public ImageActionListener(KeyEvent.Callback callback, int flag) {
        this.mode = flag;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ImageActivity imageActivity = (ImageActivity) this.target;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("image/*");
                // The shared text is the store listing link built from this app's package name.
                intent.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=" + imageActivity.getPackageName());
                intent.putExtra("android.intent.extra.STREAM", Uri.parse("file:///" + imageActivity.currentPath));
                imageActivity.startActivity(Intent.createChooser(intent, "Share Image by..."));
                return;
            }
            case 1:
                MainScreen mainScreen = (MainScreen) this.target;
                mainScreen.onClick(view);
                return;
            case 2: {
                ResultScreen resultScreen = (ResultScreen) this.target;
                try {
                    String path = resultScreen.imagePath;
                    Intent intent2 = new Intent("android.intent.action.ATTACH_DATA");
                    // Extension is the text after the last '.', or the whole path with no dot. Any
                    // failure in this block shows the WhatsApp toast.
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1));
                    intent2.setDataAndType(Uri.parse("file:///" + resultScreen.imagePath), type);
                    intent2.putExtra("mimeType", type);
                    // Limits the chooser to WhatsApp targets.
                    intent2.setPackage("com.whatsapp");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    resultScreen.startActivity(Intent.createChooser(intent2, "Set As"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached for failures unrelated to WhatsApp, such as a null image path.
                    Toast.makeText(resultScreen.getApplicationContext(), "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                ((JazzyToolbar) this.target).listener.onBack();
                return;
        }
    }
}
