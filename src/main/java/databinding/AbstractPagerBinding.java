/*
 * Exposes the views of a paged image screen as final fields: a toolbar with a home image, a
 * ViewPager inside a frame with previous and next image views, a row of three buttons and an ad
 * container.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.view.JazzyToolbar;

public abstract class AbstractPagerBinding extends ViewDataBinding {

    public final FrameLayout adBar;
    public final LinearLayout buttonLinear;
    public final ImageView homeImage;
    public final FrameLayout imageFrame;
    public final ImageView nextImage;
    public final ViewPager pager;
    public final ImageView previousImage;
    public final Button rateButton;
    public final Button shareButton;
    public final JazzyToolbar toolbar;
    public final Button whatsappButton;

    /**
     * Fields are assigned one to one from the arguments; PagerBindingImpl supplies them in this
     * parameter order, which differs from the slot order of its lookup array.
     */
    public AbstractPagerBinding(View root, FrameLayout adBar, LinearLayout buttonLinear, ImageView homeImage, FrameLayout imageFrame, ImageView nextImage, ViewPager pager, ImageView previousImage, Button rateButton, Button shareButton, JazzyToolbar toolbar, Button whatsappButton) {
        super(root);

        this.adBar = adBar;
        this.buttonLinear = buttonLinear;
        this.homeImage = homeImage;
        this.imageFrame = imageFrame;
        this.nextImage = nextImage;
        this.pager = pager;
        this.previousImage = previousImage;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.whatsappButton = whatsappButton;
    }

}
