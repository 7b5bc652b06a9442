// Stand-in for the data-binding runtime's DataBindingUtil: sets an activity's layout and binds it
// through the app's mapper, then the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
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

    static ViewDataBinding bind(View root, int layoutId) {
        ViewDataBinding binding = mapper.b(root, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = dependency.b(root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return binding;
    }
}
