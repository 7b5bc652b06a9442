/*
 * Binds an inflated photo editing layout to AbstractPhotoEditBinding: mapBindings walks the tree
 * once into an eight-slot array, and the constructor casts each slot into a parent field,
 * including the root LinearLayout in slot 0 as rootLayout. It then tags the root with this binding
 * and schedules a rebind that only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.indiaframe.R;
import com.view.JazzyToolbar;
import com.selnedex.indiaframe.PhotoSortrView;

public final class PhotoEditBindingImpl extends AbstractPhotoEditBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.save_btn, 2);
        sViewsWithIds.put(R.id.photo_frame, 3);
        sViewsWithIds.put(R.id.photoView, 4);
        sViewsWithIds.put(R.id.selected_frame, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.adbar, 7);
    }

    public long dirtyFlags = -1L;

    public PhotoEditBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
    }

    // bindings[0] is the layout root; the other indices follow sViewsWithIds
    private PhotoEditBindingImpl(View root, Object[] bindings) {
        // Slot 4 (R.id.photoView) must be a PhotoSortrView and slot 0 a LinearLayout, or the casts
        // throw ClassCastException.
        super(root, (FrameLayout) bindings[7], (LinearLayout) bindings[0], (FrameLayout) bindings[3], (PhotoSortrView) bindings[4], (RecyclerView) bindings[6], (Button) bindings[2], (ImageView) bindings[5], (JazzyToolbar) bindings[1]);
        // rootLayout is the root itself, so this clears the root view's own tag after the tree
        // walk.
        this.rootLayout.setTag(null);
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
