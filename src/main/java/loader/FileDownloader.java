/*
 * Every step runs inside the constructor, on the calling thread, so building one performs the save
 * at once; the listener is only stored.
 */
package loader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;

import com.selnedex.indiaframe.MainActivity;
import com.selnedex.indiaframe.ResultScreen;

import java.io.File;
import java.io.FileOutputStream;

import scan.ScanCompletedListener;

/**
 * Saves a view as a new PNG image in the folder, has the media scanner index it and opens
 * ResultScreen with its path.
 */
public final class FileDownloader {
    public final MainActivity activity;
    public final DownloadListener listener;

    public FileDownloader(MainActivity activity, View view, String folder, DownloadListener listener) {
        this.activity = activity;
        this.listener = listener;
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            // A view not yet laid out has width or height 0, which makes createBitmap throw; the
            // catch below then leaves no file, so ResultScreen is not opened.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so Android ignores the quality value here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The scan runs asynchronously, so ResultScreen may open before the image is indexed.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after success and failure alike, so the loading dialog never stays up.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // The stream creates the file when it opens, so a compress failure after that still leaves
        // a file that gets opened.
        if (file.exists()) {
            Intent intent = new Intent(activity, ResultScreen.class);
            intent.putExtra("path", file.getAbsolutePath());
            activity.startActivity(intent);
        }
    }

    public interface DownloadListener {
    }
}
