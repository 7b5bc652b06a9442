/*
 * Loads a banner into a given container, first trying the primary ad unit and then, once only, the
 * fallback unit. A unit id of "0" counts as absent and skips straight to the fallback. The banner
 * size is worked out from the screen width on the first call and cached in the shared
 * PackageHelper so later calls reuse it. A loaded banner replaces whatever the container held,
 * anchored bottom-centre.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzbzm;

import config.PackageHelper;

public final class BannerAds {
    public static BannerAds instance;

    public PackageHelper settings = PackageHelper.getInstance();

    public final void showBanner(final Activity activity, final FrameLayout container, final boolean reload) {
        String adUnitId = settings.bannerId;

        // The null check runs on each call, so if sizing threw and cached null, the next call
        // tries again.
        if (settings.adSize == null) {
            AdSize adSize = null;
            try {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Converts pixels to dp with truncation: a width of 1080 px at density 2.75 gives
                // 392.7, stored as 392.
                int adWidth = (int) (widthPixels / density);
                // adaptive banner sized to the screen width in dp
                adSize = zzbzm.zzc(activity, adWidth, 50, 0);
                adSize.d = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            settings.adSize = adSize;
        }

        // the flag switches to the fallback ad unit
        if (reload) {
            adUnitId = settings.bannerFallbackId;
        }

        // When reload is true there is no further recursion, so this chain makes at most two
        // attempts. If both ids are "0", nothing is shown.
        if (adUnitId.equals("0")) {
            if (!reload) {
                showBanner(activity, container, true);
            }
        } else {
            final AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);

            AdSize adSize = settings.adSize;
            if (adSize != null) {
                adView.setAdSize(adSize);
            } else {
                adView.setAdSize(AdSize.o);
            }

            // The request goes to the network asynchronously, and the listener below handles the
            // outcome.
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    // Clearing first keeps a single banner in the container when showBanner is
                    // called again for it.
                    container.removeAllViews();
                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    container.addView(adView, adParams);
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Only a primary-unit failure retries, with the fallback. A fallback failure
                    // leaves the container as it was.
                    if (!reload) {
                        showBanner(activity, container, true);
                    }
                }
            });
        }
    }
}
