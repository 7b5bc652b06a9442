/*
 * Carries the MainActivity as a FileDownloader.DownloadListener; it declares no methods of its own
 * here.
 */
package app.gallery;

import com.selnedex.indiaframe.MainActivity;

import loader.FileDownloader;

public final class DownloadCallbackAdapter implements FileDownloader.DownloadListener {
    public final MainActivity activity;

    public DownloadCallbackAdapter(MainActivity act) {
        this.activity = act;
    }
}
