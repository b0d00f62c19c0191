/*
 * Turns an inflated layout root into its generated data-binding object. A layout resource id is
 * first mapped to a small index, and the root's tag is then checked against the tag strings
 * expected for that layout. The matching binding class is then built; for some layouts the child
 * views are collected with mapBindings, their tags cleared and a first bind scheduled. An unknown
 * layout gives null, while a known layout with a missing or unexpected tag throws.
 */
package com.selrarix.compass;

import app.compass.databinding.CompassBindingAltImpl;
import app.compass.databinding.CompassBindingImpl;
import app.compass.databinding.CompassCardBinding;
import app.compass.databinding.CompassControlBindingImpl;
import app.compass.databinding.CompassScreenBinding;
import app.compass.databinding.ContentMainBinding;
import app.compass.databinding.ScrollFormBindingImpl;
import app.compass.databinding.StatusIconBinding;
import app.compass.databinding.TextGridBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to 1–6. SparseIntArray.get returns 0 for any id not put here,
     * which is how both getDataBinder methods detect an unknown layout and return null.
     */
    public static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(6);

    static {
        LAYOUT_INDEXES.put(R.layout.activity_main, 1);
        LAYOUT_INDEXES.put(R.layout.activity_sunrise_sunset, 2);
        LAYOUT_INDEXES.put(R.layout.compass_view, 3);
        LAYOUT_INDEXES.put(R.layout.content_main, 4);
        LAYOUT_INDEXES.put(R.layout.fragment_compass, 5);
        LAYOUT_INDEXES.put(R.layout.sensor_alert_dialog_view, 6);
    }

    /**
     * Declares one dependency, the library's base-adapters mapper, so the bindings it knows are
     * also found.
     */
    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        int index = LAYOUT_INDEXES.get(i);
        if (index > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag fails here rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (index) {
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ContentMainBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2: {
                    if ("layout/activity_sunrise_sunset_0".equals(tag)) {
                        // mapBindings walks the root and fills 22 slots in the order given by
                        // VIEW_IDS. Each slot index is fixed and must match the constructor
                        // argument it is cast into, so slot 0 is the ScrollView and slot 3 the
                        // FrameLayout.
                        Object[] boundViews = ViewDataBinding.mapBindings(view, 22, null, ScrollFormBindingImpl.VIEW_IDS);
                        ScrollFormBindingImpl binding = new ScrollFormBindingImpl(view, (FrameLayout) boundViews[3],
                                (LinearLayout) boundViews[17], (TextView) boundViews[16], (TextView) boundViews[13],
                                (ImageButton) boundViews[1], (TextView) boundViews[14], (TextView) boundViews[11],
                                (TextView) boundViews[21], (TextView) boundViews[19], (MaterialButton) boundViews[5],
                                (RelativeLayout) boundViews[4], (LottieAnimationView) boundViews[2],
                                (ScrollView) boundViews[0], (TextView) boundViews[15], (TextView) boundViews[12],
                                (TextView) boundViews[18], (TextView) boundViews[7], (RelativeLayout) boundViews[6],
                                (TextView) boundViews[8], (TextView) boundViews[20], (RelativeLayout) boundViews[9],
                                (TextView) boundViews[10]);
                        // The flags are all ones while the binding is assembled, then set to 1
                        // under the binding's lock just before requestRebind schedules the first
                        // pass.
                        binding.dirtyFlags = -1L;
                        // Once matched, the layout tag is removed from the scroll view held by the
                        // binding.
                        binding.scrollView.setTag(null);
                        // Stores the binding on the root view under a keyed tag; cases 4 and 6
                        // attach theirs through setRootTag instead.
                        view.setTag(2131296427, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_sunrise_sunset is invalid. Received: " + tag);
                }
                case 3:
                    if ("layout/compass_view_0".equals(tag)) {
                        // The single-view path wraps the root in an array so that it uses the same
                        // constructor as the array overload.
                        return new TextGridBindingImpl(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
                case 4: {
                    if ("layout/content_main_0".equals(tag)) {
                        // Two slots come back: slot 0 is the ConstraintLayout root and slot 1 a
                        // FragmentContainerView.
                        Object[] boundViews = ViewDataBinding.mapBindings(view, 2, null, CompassControlBindingImpl.VIEW_IDS);
                        FragmentContainerView fragmentContainer = (FragmentContainerView) boundViews[1];
                        CompassControlBindingImpl binding = new CompassControlBindingImpl(view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case 5:
                    // The tag records which resource directory the layout came from, so each
                    // screen-size variant gets its own binding class. Checks run from xlarge down
                    // to the default directory and the first exact match wins; for example, a tag
                    // from layout-large builds CompassBindingAltImpl.
                    if ("layout-xlarge/fragment_compass_0".equals(tag)) {
                        return new CompassCardBinding(view);
                    }
                    if ("layout-large/fragment_compass_0".equals(tag)) {
                        return new CompassBindingAltImpl(view);
                    }
                    if ("layout-normal/fragment_compass_0".equals(tag)) {
                        return new CompassScreenBinding(view);
                    }
                    if ("layout/fragment_compass_0".equals(tag)) {
                        return new CompassBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
                case 6: {
                    if ("layout/sensor_alert_dialog_view_0".equals(tag)) {
                        // Four slots come back. Slot 0 is a ScrollView, and slot 1 is the
                        // MaterialTextView passed to the constructor.
                        Object[] boundViews = ViewDataBinding.mapBindings(view, 4, null, StatusIconBinding.VIEW_INDEXES);
                        MaterialTextView titleView = (MaterialTextView) boundViews[1];
                        AppCompatImageView iconView = (AppCompatImageView) boundViews[3];
                        MaterialTextView messageView = (MaterialTextView) boundViews[2];
                        StatusIconBinding binding = new StatusIconBinding(view, titleView);
                        binding.dirtyFlags = -1L;
                        ((ScrollView) boundViews[0]).setTag(null);
                        binding.statusView.setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            // This layout starts its flags at 4 rather than the 1 used by the
                            // other layouts.
                            binding.dirtyFlags = 4L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for sensor_alert_dialog_view is invalid. Received: " + tag);
                }
                default:
                    break;
            }
        }
        // Reached for ids outside the table and for an index with no case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int i) {
        // Only compass_view is built from several roots. An empty array, an unknown id or any
        // other known layout returns null, and the tag is read from the first root only.
        if (views.length != 0) {
            int index = LAYOUT_INDEXES.get(i);
            if (index > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if (index == 3) {
                    if ("layout/compass_view_0".equals(tag)) {
                        return new TextGridBindingImpl(views);
                    }
                    throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
}
