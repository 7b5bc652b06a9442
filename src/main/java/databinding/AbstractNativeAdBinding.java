/*
 * Keeps final references to the parts of a Google Mobile Ads native ad layout: the NativeAdView
 * container, its MediaView, and the text, icon, rating-bar and button views beside them. A
 * subclass resolves these views and hands them to the constructor in one call.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView adLabel;
    public final TextView advertiserText;
    public final TextView bodyText;
    public final ImageView iconImage;
    public final LinearLayout iconLinear;
    public final MediaView mediaView;
    /**
     * The ad container itself; NativeAdBindingImpl fills it from the layout root, not from a child
     * view.
     */
    public final NativeAdView nativeAdView;
    public final TextView priceText;
    public final AppCompatRatingBar ratingBar;
    public final TextView storeText;
    public final TextView titleText;
    public final LinearLayout titleLinear;

    /**
     * Thirteen views are stored in parameter order; six are TextViews, so a swapped pair among
     * them would pass every cast unnoticed.
     */
    public AbstractNativeAdBinding(View root, Button actionButton, TextView adLabel, TextView advertiserText, TextView bodyText, ImageView iconImage, LinearLayout iconLinear, MediaView mediaView, NativeAdView nativeAdView, TextView priceText, AppCompatRatingBar ratingBar, TextView storeText, TextView titleText, LinearLayout titleLinear) {
        super(root);
        this.actionButton = actionButton;
        this.adLabel = adLabel;
        this.advertiserText = advertiserText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.iconLinear = iconLinear;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.storeText = storeText;
        this.titleText = titleText;
        this.titleLinear = titleLinear;
    }

}
