/*
 * Binds an inflated list layout to AbstractNoDataBinding: mapBindings gathers the views by id into
 * a six-slot array, and the constructor casts slots into the parent's fields, records itself on
 * the root and requests a rebind that only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.indiaframe.R;
import com.view.JazzyToolbar;

public final class NoDataBindingImpl extends AbstractNoDataBinding {

    /**
     * R.id.recyclerview maps to 2, so bindings[2] is cast to RecyclerView and stored as
     * recyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.no_data, 3);
        sViewsWithIds.put(R.id.adbar, 4);
        sViewsWithIds.put(R.id.ads, 5);
    }

    public long dirtyFlags = -1L;

    public NoDataBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private NoDataBindingImpl(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[2], (JazzyToolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding, where DataBindingUtil.getBinding(root) looks
        // it up.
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

    /**
     * Reads dirtyFlags under the same lock executeBindings uses, so a non-volatile long is never
     * seen half-written.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
