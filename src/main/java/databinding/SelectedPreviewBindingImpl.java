/*
 * Binds a selected-preview layout to AbstractSelectedPreviewBinding: mapBindings returns four
 * slots, slots 1 to 3 fill mainFrame, preview and selected, and the root FrameLayout in slot 0 is
 * kept as mainFrame3. The constructor tags the root and requests a rebind, which only clears
 * dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.indiaframe.R;

public final class SelectedPreviewBindingImpl extends AbstractSelectedPreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_frame, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.selected, 3);
    }

    /**
     * Slot 0, the layout root; distinct from the inherited mainFrame, which is slot 1
     * (R.id.main_frame).
     */
    public final FrameLayout mainFrame3;
    public long dirtyFlags = -1L;

    public SelectedPreviewBindingImpl(View root) {
        // Array size 4 is the three mapped ids plus the root slot.
        this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private SelectedPreviewBindingImpl(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);

        mainFrame3 = (FrameLayout) bindings[0];
        mainFrame3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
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
