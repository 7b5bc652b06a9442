// Stand-in for the data-binding runtime's ViewDataBinding (not served on Maven Central): holds the
// root view and finds the views that a generated binding names by id.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    /** The layout's root view. */
    public View getRoot() {
        return mRoot;
    }

    /** The views array: [0] the root, [n] the descendant whose id maps to n in ids. */
    protected static Object[] mapBindings(View root, int size, SparseIntArray ids) {
        Object[] views = new Object[size];
        views[0] = root;
        collect(root, ids, views);
        return views;
    }

    private static void collect(View view, SparseIntArray ids, Object[] views) {
        int index = ids.get(view.getId(), 0);
        if (index > 0 && view.getId() != View.NO_ID) {
            views[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), ids, views);
            }
        }
    }

    protected void requestRebind() {
        executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
