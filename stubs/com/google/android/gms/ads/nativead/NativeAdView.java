// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): every load with a unit id
// succeeds with a plain empty ad, delivered by posting to the main looper.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The container of a native ad: keeps the asset views it is given and the ad it shows. */
public class NativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View iconView, headlineView, starRatingView, callToActionView, bodyView, priceView,
            advertiserView, storeView;
    public NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) { mediaView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setHeadlineView(View view) { headlineView = view; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setPriceView(View view) { priceView = view; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public void setStoreView(View view) { storeView = view; }
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
