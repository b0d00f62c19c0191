// Stand-in for androidx.databinding's ViewDataBinding: finds a layout's views by their binding tags and ids, and runs
// the generated bindings again when a registered live value changes while the lifecycle owner is started.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    /** The SDK level the generated code compares against. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    /** The view tag key under which a root keeps its binding (the app's id/dataBinding). */
    static final int BINDING_TAG_KEY = 2131296427;

    /** The root view. */
    public final View mRoot;
    /** The binding that includes this one, if any. */
    public ViewDataBinding mContainingBinding;
    private final LiveRegistration[] registrations;
    private LifecycleOwner lifecycleOwner;
    private boolean executing;
    private boolean rebindRequested;
    private boolean waitingForStart;
    private boolean rebindPosted;

    public ViewDataBinding(View root, int localFieldCount) {
        this.mRoot = root;
        this.registrations = new LiveRegistration[localFieldCount];
    }

    /** Applies the pending changes to the views. */
    public abstract void executeBindings();

    /** Whether any change is pending. */
    public abstract boolean hasPendingBindings();

    /** Marks the change of an observed field; true when a rebind is due. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /** Tells property-change callbacks of a new variable value; this app registers none. */
    public void notifyChange() {
    }

    /** Asks for the bindings to run on the main thread's next turn, or when the lifecycle owner next starts. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            waitingForStart = true;
        } else if (!rebindPosted) {
            rebindPosted = true;
            // Posts to the main looper in this stub, unlike AndroidX, which on current API levels
            // schedules the rebind for the next Choreographer frame.
            new Handler(Looper.getMainLooper()).post(() -> {
                rebindPosted = false;
                executePendingBindings();
            });
        }
    }

    /** Runs the pending bindings of this binding now. */
    public void executePendingBindings() {
        // This stub runs an included binding itself and reruns its loop for a call made during
        // execution; AndroidX hands an included binding's call to the containing binding and
        // answers a nested call with requestRebind.
        if (executing) {
            rebindRequested = true;
            return;
        }
        executing = true;
        try {
            do {
                rebindRequested = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (rebindRequested);
        } finally {
            executing = false;
        }
    }

    /** Keeps this binding on its root view. */
    public void setRootTag(View root) {
        root.setTag(BINDING_TAG_KEY, this);
    }

    /** Observes the live value in the given slot; true when the slot now holds another value. */
    public boolean updateLiveDataRegistration(int localFieldId, MutableLiveData data) {
        LiveRegistration current = registrations[localFieldId];
        if (current != null && current.data == data) {
            return false;
        }
        if (current != null) {
            current.data.removeObserver(current);
        }
        registrations[localFieldId] = data == null ? null : new LiveRegistration(localFieldId, data);
        if (data != null && lifecycleOwner != null) {
            data.observe(lifecycleOwner, registrations[localFieldId]);
        }
        // Clearing a slot returns false in this stub, while AndroidX reports true when an observer
        // was removed.
        return data != null;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (LiveRegistration registration : registrations) {
            if (registration != null) {
                registration.data.removeObserver(registration);
                if (owner != null) {
                    registration.data.observe(owner, registration);
                }
            }
        }
        if (owner != null) {
            // Each call adds a fresh lifecycle observer and never removes one given to an earlier
            // owner, unlike AndroidX, which keeps one start listener and moves it between owners.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event.getTargetState().isAtLeast(Lifecycle.State.STARTED) && waitingForStart) {
                    waitingForStart = false;
                    executePendingBindings();
                }
            });
        }
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    /** Collects the views of a layout into numBindings slots. */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /**
     * Puts the view and its descendants in their slots: a root by the number after the last '_' of its
     * "layout/..." tag, others by a "binding_N" tag or by their id in viewsWithIds; an included layout's root
     * gets its own binding in the slot that includes names.
     */
    public static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if (isRoot && text.startsWith("layout")) {
            slot = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith("layout") && includes != null) {
            String name = text.substring(text.indexOf('/') + 1, text.lastIndexOf('_'));
            for (int row = 0; row < includes.layouts.length; row++) {
                String[] names = includes.layouts[row];
                for (int i = 0; names != null && i < names.length; i++) {
                    if (names[i].equals(name)) {
                        bindings[includes.indexes[row][i]] = DataBindingUtil.bind(view, includes.layoutIds[row][i]);
                        return;
                    }
                }
            }
        } else if (text.startsWith("binding_")) {
            slot = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Per bound view, the names, slots and layout ids of the layouts it includes. */
    public static final class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int size) {
            layouts = new String[size][];
            indexes = new int[size][];
            layoutIds = new int[size][];
        }
    }

    /** Observes one live value for a slot and rebinds when it changes. */
    private final class LiveRegistration implements Observer {
        final int localFieldId;
        final MutableLiveData data;

        LiveRegistration(int localFieldId, MutableLiveData data) {
            this.localFieldId = localFieldId;
            this.data = data;
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, 0, data)) {
                requestRebind();
            }
        }
    }
}
