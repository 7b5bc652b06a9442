/*
 * Fills AbstractMainMenuBinding from an inflated menu layout: a single mapBindings walk builds an
 * array indexed by sViewsWithIds, and the constructor casts slots into the parent's fields before
 * tagging the root with this binding. A rebind only resets dirtyFlags and updates no views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selnedex.indiaframe.R;

public final class MainMenuBindingImpl extends AbstractMainMenuBinding {

    /**
     * Slot numbers, not put order, decide where each view lands; R.id.progressBar1 maps to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adbar, 1);
        sViewsWithIds.put(R.id.ads, 2);
        sViewsWithIds.put(R.id.button_linear, 3);
        sViewsWithIds.put(R.id.gallery, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.rate, 7);
        sViewsWithIds.put(R.id.saved, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.progressBar1, 10);
    }

    public long dirtyFlags = -1L;

    public MainMenuBindingImpl(View root) {
        this(root, mapBindings(root, 11, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private MainMenuBindingImpl(View root, Object[] bindings) {
        // Slot 0 must be a LinearLayout or the cast below throws ClassCastException; slot 5
        // (R.id.camera) becomes cameraButton.
        super(root, (FrameLayout) bindings[1], (Button) bindings[5], (FrameLayout) bindings[6], (Button) bindings[4], (ProgressBar) bindings[10], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Until the scheduled executeBindings runs, hasPendingBindings returns true because
        // dirtyFlags is 1.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
