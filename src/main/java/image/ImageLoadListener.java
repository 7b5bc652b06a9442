/*
 * Glide request listener that forwards a loaded bitmap to an OnImageReadyListener; failures are
 * not forwarded, so that listener hears only about successes.
 */
package image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import loader.ImageLoader;

/**
 * A Glide request listener that hands the loaded bitmap on and lets Glide show it.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    public final ImageLoader.OnImageReadyListener listener;

    public ImageLoadListener(ImageLoader.OnImageReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // False lets Glide carry on and report the failure to its target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                         boolean isFirstResource) {
        listener.onImageReady(resource);
        // False means Glide still hands the bitmap to the target, so the view and the listener
        // both get it.
        return false;
    }
}
