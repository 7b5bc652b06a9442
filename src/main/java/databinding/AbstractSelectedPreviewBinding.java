/*
 * Holds final references to a preview ImageView, a second ImageView named selected and a
 * FrameLayout named mainFrame, resolved by a subclass and passed once through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectedPreviewBinding extends ViewDataBinding {

    public final FrameLayout mainFrame;
    public final ImageView preview;
    public final ImageView selected;

    public AbstractSelectedPreviewBinding(View root, FrameLayout mainFrame, ImageView preview, ImageView selected) {
        super(root);
        this.mainFrame = mainFrame;
        this.preview = preview;
        this.selected = selected;
    }

}
