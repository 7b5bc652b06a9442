/*
 * Binds a small preview layout to AbstractPreviewBinding: mapBindings finds the mapped views plus
 * the root, the constructor passes slots 1 and 2 to the parent and keeps the root frame itself in
 * mainFrame2. A rebind only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.indiaframe.R;

public final class PreviewBindingImpl extends AbstractPreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_frame, 1);
        sViewsWithIds.put(R.id.preview, 2);
    }

    /**
     * The root FrameLayout from slot 0; it is a different view from the inherited mainFrame, which
     * is slot 1.
     */
    public final FrameLayout mainFrame2;
    public long dirtyFlags = -1L;

    public PreviewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private PreviewBindingImpl(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], (ImageView) bindings[2]);
        mainFrame2 = (FrameLayout) bindings[0];
        mainFrame2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which reads the flag under the
        // same monitor.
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
