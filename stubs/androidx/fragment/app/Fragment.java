// Stand-in for androidx.fragment's Fragment: a part of a screen whose view and lifecycle its host activity drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;

public class Fragment implements LifecycleOwner {
    /** Set by each lifecycle method that reaches its base behaviour; the host checks it. */
    public boolean mCalled;
    public final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /** The view models this fragment owns, by class name. */
    public final HashMap<String, Object> viewModelStore = new HashMap<>();
    private ComponentActivity host;
    private FragmentViewLifecycleOwner viewLifecycleOwner;
    private View view;

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    /** Creates the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Takes no saved-state Bundle, unlike the library's onCreateView(inflater, container,
        // savedInstanceState).
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    /** The host activity. */
    public final ComponentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** The host's context. */
    public final Context requireContext() {
        return requireActivity();
    }

    /** The host's resources. */
    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /** The lifecycle owner of the fragment's current view. */
    public final FragmentViewLifecycleOwner getViewLifecycleOwner() {
        // Returns null before performCreateView and the old owner after performDestroyView,
        // whereas the library throws IllegalStateException whenever getView() is null.
        return viewLifecycleOwner;
    }

    public final View getView() {
        return view;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Attaches to the host and creates the fragment. */
    public final void performCreate(ComponentActivity activity) {
        host = activity;
        mCalled = false;
        // Always passes null, so a recreated fragment gets back no saved state, unlike the
        // library.
        onCreate(null);
        checkCalled("onCreate");
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    /** Makes the view and puts it in the container. */
    public final void performCreateView(ViewGroup container) {
        viewLifecycleOwner = new FragmentViewLifecycleOwner();
        view = onCreateView(LayoutInflater.from(host), container);
        if (view != null) {
            container.addView(view);
            onViewCreated(view, null);
            viewLifecycleOwner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    /**
     * Unlike the library, which skips the view lifecycle when there is no view, this needs
     * performCreateView to have run first, as only it sets viewLifecycleOwner.
     */
    public final void performStart() {
        mCalled = false;
        onStart();
        checkCalled("onStart");
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        viewLifecycleOwner.lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    public final void performResume() {
        mLifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        viewLifecycleOwner.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    public final void performPause() {
        viewLifecycleOwner.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    public final void performStop() {
        viewLifecycleOwner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        mCalled = false;
        onStop();
        checkCalled("onStop");
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    /** Takes the view out of its container and ends its lifecycle. */
    public final void performDestroyView() {
        viewLifecycleOwner.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    public final void performDestroy() {
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    private void checkCalled(String method) {
        if (!mCalled) {
            // The library throws SuperNotCalledException here, not IllegalStateException.
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + method + "()");
        }
    }
}
