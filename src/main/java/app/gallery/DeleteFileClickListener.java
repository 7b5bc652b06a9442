/*
 * Handles the dialog's confirm button by deleting the grid image at the stored position. A
 * successful direct file delete removes the image from the grid. If the delete fails, the listener
 * asks the system for user consent to delete through MediaStore. A missing file does nothing.
 */
package app.gallery;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.selnedex.indiaframe.DownloadGrid;

import java.io.File;
import java.util.ArrayList;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final DownloadGrid grid;
    public final int position;

    public DeleteFileClickListener(DownloadGrid activity, int position) {
        this.grid = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DownloadGrid activity = this.grid;
        int pos = this.position;
        try {
            File file = new File(activity.imagePaths.get(pos));
            // A file that no longer exists is left alone, and the grid is not updated.
            if (file.exists()) {
                if (!file.delete()) {
                    // Direct deletion failed; ask the user to approve a MediaStore delete request.
                    Uri mediaUri = DownloadGrid.getMediaUri(activity, activity.imagePaths.get(pos));
                    PendingIntent pendingIntent = null;
                    // The consent request needs API 30 or higher; on older versions the
                    // pendingIntent stays null and the method returns with nothing removed.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        arrayList.add(mediaUri);
                        pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), arrayList);
                    }
                    if (pendingIntent != null) {
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        try {
                            // The result comes back to the activity under request code 100; this
                            // listener does not remove the image on that path.
                            activity.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                // Runs only after File.delete() returns true.
                activity.removeCurrentImage();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
