/*
 * Holds final references to one ImageView and one ProgressBar of a layout, set once by a subclass
 * through the constructor after super(root) receives the root view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoadingBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ProgressBar progressBar;

    public AbstractLoadingBinding(View root, ImageView imageView, ProgressBar progressBar) {
        super(root);

        this.imageView = imageView;
        this.progressBar = progressBar;
    }

}
