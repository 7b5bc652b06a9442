/*
 * Exposes a menu screen's views as final fields: camera and gallery buttons, a frame, a progress
 * bar, three image views and an ad container, all supplied once through the constructor by a
 * subclass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainMenuBinding extends ViewDataBinding {

    public final FrameLayout adBar;
    public final Button cameraButton;
    public final FrameLayout frame;
    public final Button galleryButton;
    public final ProgressBar progressBar;
    public final ImageView rateImage;
    public final ImageView savedImage;
    public final ImageView shareImage;

    /**
     * Parameter order is not the layout order, so MainMenuBindingImpl reorders its lookup slots to
     * match it.
     */
    public AbstractMainMenuBinding(View root, FrameLayout adBar, Button cameraButton, FrameLayout frame, Button galleryButton, ProgressBar progressBar, ImageView rateImage, ImageView savedImage, ImageView shareImage) {
        super(root);

        this.adBar = adBar;
        this.cameraButton = cameraButton;
        this.frame = frame;
        this.galleryButton = galleryButton;
        this.progressBar = progressBar;
        this.rateImage = rateImage;
        this.savedImage = savedImage;
        this.shareImage = shareImage;
    }

}
