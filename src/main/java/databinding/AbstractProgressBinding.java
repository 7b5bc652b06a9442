/*
 * Holds a FrameLayout and a ProgressBar of a layout as final fields; a subclass resolves both
 * views and passes them once through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ProgressBar progressBar;

    public AbstractProgressBinding(View root, FrameLayout frame, ProgressBar progressBar) {
        super(root);

        this.frame = frame;
        this.progressBar = progressBar;
    }

}
