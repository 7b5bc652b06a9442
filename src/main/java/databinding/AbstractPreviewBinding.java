/*
 * Holds a FrameLayout named mainFrame and a preview ImageView of a small layout as final fields,
 * set once by a subclass after super(root).
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPreviewBinding extends ViewDataBinding {

    public final FrameLayout mainFrame;
    public final ImageView preview;

    public AbstractPreviewBinding(View root, FrameLayout mainFrame, ImageView preview) {
        super(root);

        this.mainFrame = mainFrame;
        this.preview = preview;
    }

}
