/*
 * Data binding for the splash layout: it finds the logo and progress bar by id, hands them to
 * AbstractLoadingBinding, and tracks pending work in one dirty flag that executeBindings clears.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selnedex.indiaframe.R;

public final class SplashBindingImpl extends AbstractLoadingBinding {

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    /**
     * All bits set until the constructor sets 1 and requests a rebind.
     */
    public long dirtyFlags = -1L;

    public SplashBindingImpl(View root) {
        // Size 3 covers the root slot plus indices 1 and 2.
        this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private SplashBindingImpl(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ProgressBar) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The tag lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The layout binds no variables, so executing bindings only marks the binding clean;
        // hasPendingBindings reads the flag under the same lock.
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
