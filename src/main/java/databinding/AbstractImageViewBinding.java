/*
 * Gives final, typed references to the views of an image screen: a toolbar with a home image, an
 * image and progress bar inside a frame, a row of three buttons and two ad containers. A subclass
 * resolves the views and passes them in once.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.view.JazzyToolbar;

public abstract class AbstractImageViewBinding extends ViewDataBinding {

    public final FrameLayout adBar;
    public final FrameLayout adbarTop;
    public final LinearLayout buttonLinear;
    public final ImageView homeImage;
    public final ImageView image;
    public final FrameLayout imageFrame;
    public final ProgressBar progressBar;
    public final Button rateButton;
    public final Button shareButton;
    public final JazzyToolbar toolbar;
    public final Button whatsappButton;

    /**
     * Arguments are stored as given, without null checks; three Buttons and three FrameLayouts
     * share a type here, so a caller passing them in the wrong order would get no cast error.
     */
    public AbstractImageViewBinding(View root, FrameLayout adBar, FrameLayout adbarTop, LinearLayout buttonLinear, ImageView homeImage, ImageView image, FrameLayout imageFrame, ProgressBar progressBar, Button rateButton, Button shareButton, JazzyToolbar toolbar, Button whatsappButton) {
        super(root);
        this.adBar = adBar;
        this.adbarTop = adbarTop;
        this.buttonLinear = buttonLinear;
        this.homeImage = homeImage;
        this.image = image;
        this.imageFrame = imageFrame;
        this.progressBar = progressBar;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.whatsappButton = whatsappButton;
    }

}
