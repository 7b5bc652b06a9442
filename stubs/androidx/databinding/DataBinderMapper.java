// Stand-in for the data-binding runtime's DataBinderMapper: maps a layout to its binding class.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();

    /** The binding of a root view inflated from layoutId, or null when this mapper lacks it. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);
}
