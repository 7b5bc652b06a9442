// Stand-in for the data-binding runtime's inflate call: inflates a layout without attaching it to
// the parent and binds it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class d_2 {
    public static ViewDataBinding b(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.bind(inflater.inflate(layoutId, parent, false), layoutId);
    }
}
