package app.gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.selnedex.indiaframe.ResultScreen;

import loader.ImageLoader;

/**
 * Hides the result screen's progress bar once its image is in.
 */
public final class ResultImageListener implements ImageLoader.OnImageReadyListener {
    public final ResultScreen activity;

    public ResultImageListener(ResultScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Bitmap bitmap) {
        activity.binding.progressBar.setVisibility(View.GONE);
    }
}
