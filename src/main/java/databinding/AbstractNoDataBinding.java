/*
 * Holds final references to a list screen's toolbar, its RecyclerView, a TextView named noData and
 * an ad container, each handed in once by a subclass through the constructor and never reassigned.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.view.JazzyToolbar;

public abstract class AbstractNoDataBinding extends ViewDataBinding {

    public final FrameLayout adBar;
    public final TextView noData;
    public final RecyclerView recyclerView;
    public final JazzyToolbar toolbar;

    public AbstractNoDataBinding(View root, FrameLayout adBar, TextView noData, RecyclerView recyclerView, JazzyToolbar toolbar) {
        super(root);
        this.adBar = adBar;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
