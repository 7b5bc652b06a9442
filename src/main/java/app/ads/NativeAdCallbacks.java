/*
 * Implements three unrelated callbacks in one class, each casting the shared target to the type it
 * needs. A mismatched target makes that callback throw ClassCastException.
 */
package app.ads;

import android.graphics.Bitmap;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selnedex.indiaframe.ImageActivity;
import com.selnedex.indiaframe.MainActivity;
import com.view.JazzyToolbar;

import loader.ImageLoader;

public final class NativeAdCallbacks implements NativeAd.OnNativeAdLoadedListener, JazzyToolbar.ToolbarListener,
        ImageLoader.OnImageReadyListener {

    /**
     * The object each callback acts on: MainActivity for image results, ImageActivity for back
     * presses and NativeAds for ad loads.
     */
    public final Object target;

    public NativeAdCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onImageReady(Bitmap bitmap) {
        MainActivity ma = (MainActivity) target;
        // Dismissing is guarded and caught so that a dialog already gone cannot stop the bitmap
        // from being applied.
        if (ma.loadingDialog.isShowing()) {
            try {
                ma.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ma.binding.selectedFrame.setImageBitmap(bitmap);
    }

    @Override
    public final void onBack() {
        ((ImageActivity) target).onBackPressed();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Each new native ad replaces the stored one, and the shared settings record that one has
        // arrived.
        NativeAds ads = (NativeAds) target;
        ads.nativeAd = nativeAd;
        ads.settings.nativeAdLoaded = true;
    }
}
