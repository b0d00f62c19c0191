// Stand-in for androidx.databinding's DataBindingUtil: inflates a layout and binds it through the mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** A layout attached to its parent may add several roots (a merge); they are bound together. */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        int before = attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attachToParent) {
            return bind(view, layoutId);
        }
        View[] roots = new View[parent.getChildCount() - before];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(before + i);
        }
        return roots.length == 1 ? bind(roots[0], layoutId) : sMapper.getDataBinder(roots, layoutId);
    }

    public static ViewDataBinding bind(View root, int layoutId) {
        return sMapper.getDataBinder(root, layoutId);
    }
}
