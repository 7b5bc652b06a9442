/*
 * Loads native ads and lays them out in a given frame. loadNativeAd tries the primary ad unit and
 * then, once only, the fallback. The ad itself arrives through NativeAdCallbacks, which stores it
 * in nativeAd. populateNativeAd inflates the native_dialog layout and scales every size from a
 * 720×1280 reference to the screen sizes held in PackageHelper. It then binds the ad's assets and
 * starts loading the next ad, so each display is followed by a refill.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbee;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbzt;
import com.selnedex.indiaframe.R;

import config.PackageHelper;
import databinding.AbstractNativeAdBinding;

import u3.p3_2;

public final class NativeAds {
    public static NativeAds instance = null;

    public static NativeAds getInstance() {
        if (instance == null) instance = new NativeAds();
        return instance;
    }

    public PackageHelper settings = PackageHelper.getInstance();
    public NativeAd nativeAd;

    public final void loadNativeAd(final Context context, final boolean reload) {
        String adId = settings.nativeId;
        if (reload) adId = settings.nativeFallbackId;
        // "0" marks an absent unit. With reload true there is no further recursion, so there are
        // at most two attempts.
        if (adId.equals("0")) {
            if (!reload) loadNativeAd(context, true);
        } else {
            AdLoader.Builder adLoader = new AdLoader.Builder(context, adId);
            // These callbacks store the loaded ad in nativeAd and set nativeAdLoaded in settings.
            NativeAdCallbacks callbacks = new NativeAdCallbacks(this);
            try {
                // A RemoteException on any of these three registrations is passed to zzbzt.zzk,
                // and building and loading still go ahead.
                adLoader.b.zzk(new zzbrk(callbacks));
            } catch (RemoteException e) {
                zzbzt.zzk("Failed to add google native ad listener", e);
            }
            // native ad options
            try {
                adLoader.b.zzo(new zzbee(4, false, -1, false, 1, null, true, 0, 0, false));
            } catch (RemoteException e) {
                zzbzt.zzk("Failed to specify native ad options", e);
            }
            // Only failure matters here: a primary-unit failure retries once with the fallback.
            // Success is handled by NativeAdCallbacks rather than by this listener.
            AdListener adListener = new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    if (!reload) loadNativeAd(context, true);
                }

                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                }
            };
            try {
                adLoader.b.zzl(new p3_2(adListener));
            } catch (RemoteException e) {
                zzbzt.zzk("Failed to set AdListener.", e);
            }
            AdLoader loader = adLoader.build();
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Scales a font size from a 720 px reference width with integer math, multiplying first to
     * keep precision. Size 24 on a 1080 px screen gives 24*1080/720 = 36 px, and 18 on a 1000 px
     * screen gives 18000/720 = 25 px.
     */
    public final void applyTextStyle(TextView tv, int fontSize) {
        if (tv instanceof TextView) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * settings.screenWidth / 720);
            tv.setTypeface(settings.typeface);
        } else if (tv instanceof EditText) {
            EditText et = (EditText) tv;
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * settings.screenWidth / 720);
            et.setTypeface(settings.typeface);
        } else if (tv instanceof Button) {
            Button bt = (Button) tv;
            bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * settings.screenWidth / 720);
            bt.setTypeface(settings.typeface);
        } else if (tv instanceof RadioButton) {
            RadioButton rb = (RadioButton) tv;
            rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * settings.screenWidth / 720);
            rb.setTypeface(settings.typeface);
        } else if (tv instanceof CheckBox) {
            CheckBox cb = (CheckBox) tv;
            cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * settings.screenWidth / 720);
            cb.setTypeface(settings.typeface);
        }
    }

    public final void populateNativeAd(Context context, FrameLayout frame) {
        try {
            // Runs before the null check, so the frame is emptied even when there is no ad to
            // show.
            frame.removeAllViews();
            if (nativeAd != null) {
                AbstractNativeAdBinding adView = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.native_dialog, null, false);
                applyTextStyle(adView.adLabel, 18);
                applyTextStyle(adView.titleText, 24);
                applyTextStyle(adView.bodyText, 22);
                applyTextStyle(adView.actionButton, 30);

                // Heights scale against 1280 px and widths against 720 px. On a 1920 px high
                // screen the button is 60*1920/1280 = 90 px tall, with 15 px top and bottom
                // margins.
                int actionButtonHeight = (60 * settings.screenHeight / 1280);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, actionButtonHeight);
                buttonParams.topMargin = 10 * settings.screenHeight / 1280;
                buttonParams.bottomMargin = 10 * settings.screenHeight / 1280;
                buttonParams.leftMargin = 10 * settings.screenWidth / 720;
                buttonParams.rightMargin = 10 * settings.screenWidth / 720;
                adView.actionButton.setLayoutParams(buttonParams);

                LinearLayout.LayoutParams iconVerticalParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                iconVerticalParams.topMargin = 10 * settings.screenHeight / 1280;
                adView.iconLinear.setLayoutParams(iconVerticalParams);

                // The icon stays square, with both sides taken from the width scale: 70 px becomes
                // 105 px on a 1080 px wide screen.
                int iconSize = 70 * settings.screenWidth / 720;
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                iconParams.leftMargin = 10 * settings.screenWidth / 720;
                adView.iconImage.setLayoutParams(iconParams);

                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                titleParams.leftMargin = 10 * settings.screenWidth / 720;
                titleParams.rightMargin = 10 * settings.screenWidth / 720;
                adView.titleLinear.setLayoutParams(titleParams);

                frame.addView(adView.getRoot());

                // Each asset view is registered with the NativeAdView so that the ad is tied to
                // the views that display it.
                adView.nativeAdView.setMediaView(adView.mediaView);

                adView.nativeAdView.setIconView(adView.iconImage);
                adView.nativeAdView.setHeadlineView(adView.titleText);
                adView.nativeAdView.setStarRatingView(adView.ratingBar);
                adView.nativeAdView.setCallToActionView(adView.actionButton);
                adView.nativeAdView.setBodyView(adView.bodyText);
                adView.nativeAdView.setPriceView(adView.priceText);
                adView.nativeAdView.setAdvertiserView(adView.advertiserText);
                adView.nativeAdView.setStoreView(adView.storeText);

                adView.titleText.setText(nativeAd.getHeadline());
                adView.bodyText.setText(nativeAd.getBody());
                adView.actionButton.setText(nativeAd.getCallToAction());

                // The icon view is hidden when the ad has no icon, so the title row takes the
                // space.
                if (nativeAd.getIcon() == null) {
                    adView.iconImage.setVisibility(View.GONE);
                } else {
                    adView.iconImage.setVisibility(View.VISIBLE);
                    try {
                        adView.iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Binds the ad only after every asset view is assigned and filled.
                adView.nativeAdView.setNativeAd(nativeAd);
                // nativeAd is not cleared, so until the new load delivers, another call shows the
                // same ad again.
                loadNativeAd(context, false);
            } else {
                loadNativeAd(context, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadNativeAd(context, false);
        }
    }
}
