// Stand-in for the data-binding runtime's DataBindingUtil: sets an activity's layout, or inflates
// one, and binds it through the app's mapper, then the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper mapper = new com.selnedex.indiaframe.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) bind(content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        return (T) bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, layoutId);
    }

    static ViewDataBinding bind(View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
        if (binding == null) {
            // Only the app mapper's direct dependencies are tried here, while the real library
            // merges mappers recursively, so a dependency's own dependencies are never consulted.
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = dependency.getDataBinder(root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return binding;
    }
}
