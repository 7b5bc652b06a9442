/*
 * Holds final references to a photo editing screen: a PhotoSortrView and an ImageView named
 * selectedFrame inside a frame, a RecyclerView, a save button, a toolbar and an ad container.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.view.JazzyToolbar;
import com.selnedex.indiaframe.PhotoSortrView;

public abstract class AbstractPhotoEditBinding extends ViewDataBinding {

    public final FrameLayout adBar;
    /**
     * The layout's root LinearLayout itself, not a child; PhotoEditBindingImpl passes slot 0 here.
     */
    public final LinearLayout rootLayout;
    public final FrameLayout photoFrame;
    public final PhotoSortrView photoView;
    public final RecyclerView recyclerView;
    public final Button saveButton;
    public final ImageView selectedFrame;
    public final JazzyToolbar toolbar;

    /**
     * Stores eight views alongside the root given to super; none of them is checked for null.
     */
    public AbstractPhotoEditBinding(View root, FrameLayout adBar, LinearLayout rootLayout, FrameLayout photoFrame, PhotoSortrView photoView, RecyclerView recyclerView, Button saveButton, ImageView selectedFrame, JazzyToolbar toolbar) {
        super(root);
        this.adBar = adBar;
        this.rootLayout = rootLayout;
        this.photoFrame = photoFrame;
        this.photoView = photoView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.selectedFrame = selectedFrame;
        this.toolbar = toolbar;
    }

}
