/*
 * Binds a progress layout to AbstractProgressBinding: one mapBindings walk yields three slots,
 * slots 1 and 2 go to the parent's frame and progressBar, and the root FrameLayout in slot 0 is
 * kept as frame2. The constructor then tags the root and requests a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selnedex.indiaframe.R;

public final class ProgressBindingImpl extends AbstractProgressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    /**
     * The root view from slot 0, separate from the inherited frame field that holds slot 1
     * (R.id.frame).
     */
    public final FrameLayout frame2;
    public long dirtyFlags = -1L;

    public ProgressBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private ProgressBindingImpl(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], (ProgressBar) bindings[2]);

        frame2 = (FrameLayout) bindings[0];
        frame2.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1L;
        }

        // Runs last, after dirtyFlags is 1, so hasPendingBindings is true when the scheduled
        // rebind arrives.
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
