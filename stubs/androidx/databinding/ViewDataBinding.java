/*
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime),
 * which no registry reached here serves. It holds only the members the project's bindings call:
 * mapping a layout's views to slots, scheduling rebinds on the main looper and observing the
 * bound observables.
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private final PropertyListener[] listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean pendingRebind;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.listeners = new PropertyListener[localFieldCount];
    }

    /** The included layouts of a binding's layout; the project's layouts include none. */
    public static class IncludedLayouts {
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public View getRoot() {
        return root;
    }

    /** Marks the root as bound by this binding. */
    protected void setRootTag(View view) {
        // Sets the plain tag; the library stores the binding under a keyed tag instead.
        view.setTag(this);
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        // Loops until nothing is pending; the library runs executeBindings at most once per call.
        while (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules one executePendingBindings() on the main looper. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Posts to a main-looper Handler; the library uses Choreographer frame callbacks where
        // available.
        handler.post(rebindRunnable);
    }

    /** Moves the field's callback from its old observable to the given one, which may be null. */
    protected void updateRegistration(int localFieldId, Observable observable) {
        PropertyListener listener = listeners[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return;
            }
            listener.target.removeOnPropertyChangedCallback(listener);
            listeners[localFieldId] = null;
        }
        if (observable != null) {
            listener = new PropertyListener(this, localFieldId, observable);
            observable.addOnPropertyChangedCallback(listener);
            listeners[localFieldId] = listener;
        }
    }

    /**
     * Returns numBindings slots: the root in slot 0, a view tagged "binding_N" in slot N and a view
     * whose id is a key of viewsWithIds in that key's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Holds its binding weakly, so a long-lived observable does not keep the binding alive. */
    private static final class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final Observable target;

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding bound = binding.get();
            if (bound == null) {
                target.removeOnPropertyChangedCallback(this);
            } else if (bound.onFieldChange(localFieldId, sender, propertyId)) {
                bound.requestRebind();
            }
        }
    }
}
