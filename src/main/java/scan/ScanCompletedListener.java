/*
 * Logs each finished media-scanner scan, with the path that was scanned and the content Uri it was
 * given.
 */
package scan;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScan", "Scanned " + path + " as " + uri);
    }
}
