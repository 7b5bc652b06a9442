/*
 * Glide target for callers that want the bitmap itself rather than having it set on an ImageView.
 */
package loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded bitmap to its listener.
 */
public final class ImageReadyListener extends CustomTarget<Bitmap> {
    public final ImageLoader.OnImageReadyListener listener;

    public ImageReadyListener(ImageLoader.OnImageReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        listener.onImageReady(resource);
    }

    /**
     * Nothing is released because the bitmap is only handed on; under Glide's target contract the
     * receiver must stop using it once the request is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
