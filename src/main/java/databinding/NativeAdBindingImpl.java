/*
 * Wraps an inflated native ad layout whose root is a NativeAdView: mapBindings collects the twelve
 * child views by id, the constructor casts them into AbstractNativeAdBinding's fields, tags the
 * root with this binding and schedules a rebind. Rebinding only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selnedex.indiaframe.R;

public final class NativeAdBindingImpl extends AbstractNativeAdBinding {

    /**
     * The ad container has no entry here; as the layout root it takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.media, 1);
        sViewsWithIds.put(R.id.ad, 2);
        sViewsWithIds.put(R.id.icon_linear, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title_linear, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.body, 7);
        sViewsWithIds.put(R.id.action, 8);
        sViewsWithIds.put(R.id.stars, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.advertiser, 11);
        sViewsWithIds.put(R.id.store, 12);
    }

    public long dirtyFlags = -1L;

    public NativeAdBindingImpl(View root) {
        // Thirteen slots: slot 0 for the root and slots 1 to 12 for the mapped views.
        this(root, mapBindings(root, 13, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private NativeAdBindingImpl(View root, Object[] bindings) {
        // Slot 0 must be a NativeAdView and slot 9 (R.id.stars) an AppCompatRatingBar, or these
        // casts throw ClassCastException.
        super(root, (Button) bindings[8], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[7], (ImageView) bindings[4], (LinearLayout) bindings[3], (MediaView) bindings[1], (NativeAdView) bindings[0], (TextView) bindings[10], (AppCompatRatingBar) bindings[9], (TextView) bindings[12], (TextView) bindings[6], (LinearLayout) bindings[5]);
        // nativeAdView was set by super from slot 0, so this clears the root's own tag.
        nativeAdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
