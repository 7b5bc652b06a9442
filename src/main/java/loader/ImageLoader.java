/*
 * Lazily created shared loader that passes an image path to Glide for an ImageView, tying the
 * request to the given context's lifecycle; it also declares the callback that the app's Glide
 * listeners and targets report to.
 */
package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide.
 */
public final class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null)
            instance = new ImageLoader();
        return instance;
    }

    public final void load(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public interface OnImageReadyListener {
        void onImageReady(Bitmap bitmap);
    }
}
