/*
 * Binds an inflated image screen to AbstractImageViewBinding: one mapBindings walk fills an array
 * of views, the constructor casts each slot into the parent's fields, tags the root with this
 * binding and requests a rebind. executeBindings changes no views; it only clears dirtyFlags.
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
import com.view.JazzyToolbar;

public final class ImageViewBindingImpl extends AbstractImageViewBinding {

    /**
     * Maps view ids to array slots; R.id.image maps to 5, so bindings[5] is cast to ImageView and
     * becomes the image field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.adbar_top, 3);
        sViewsWithIds.put(R.id.image_frame, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.button_linear, 7);
        sViewsWithIds.put(R.id.whatsapp, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.rate, 10);
        sViewsWithIds.put(R.id.adbar, 11);
    }

    public long dirtyFlags = -1L;

    public ImageViewBindingImpl(View root) {
        // Size 12 is the 11 mapped ids plus slot 0 for the root.
        this(root, mapBindings(root, 12, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private ImageViewBindingImpl(View root, Object[] bindings) {
        // mapBindings leaves a slot null when its id is absent from the layout, which would leave
        // the matching field null.
        super(root, (FrameLayout) bindings[11], (FrameLayout) bindings[3], (LinearLayout) bindings[7], (ImageView) bindings[2], (ImageView) bindings[5], (FrameLayout) bindings[4], (ProgressBar) bindings[6], (Button) bindings[10], (Button) bindings[9], (JazzyToolbar) bindings[1], (Button) bindings[8]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
