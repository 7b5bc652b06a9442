/*
 * Fills AbstractPagerBinding from an inflated pager layout: one mapBindings walk produces a
 * 13-slot array keyed by sViewsWithIds, and the constructor casts slots into the parent's fields,
 * registers itself on the root and asks for a rebind. executeBindings only resets dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.selnedex.indiaframe.R;
import com.view.JazzyToolbar;

public final class PagerBindingImpl extends AbstractPagerBinding {

    /**
     * Twelve ids go to slots 1 to 12; R.id.next maps to 6 and R.id.previous to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.image_frame, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.previous, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.button_linear, 7);
        sViewsWithIds.put(R.id.whatsapp, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.rate, 10);
        sViewsWithIds.put(R.id.adbar, 11);
        sViewsWithIds.put(R.id.ads, 12);
    }

    public long dirtyFlags = -1L;

    public PagerBindingImpl(View root) {
        this(root, mapBindings(root, 13, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private PagerBindingImpl(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 6 goes to nextImage
        // and slot 5 to previousImage, both cast to ImageView.
        super(root, (FrameLayout) bindings[11], (LinearLayout) bindings[7], (ImageView) bindings[2], (FrameLayout) bindings[3], (ImageView) bindings[6], (ViewPager) bindings[4], (ImageView) bindings[5], (Button) bindings[10], (Button) bindings[9], (JazzyToolbar) bindings[1], (Button) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty before requestRebind, so hasPendingBindings reports true
            // until the scheduled executeBindings clears the flag.
            this.dirtyFlags = 1L;
        }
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
