/*
 * Builds the simulated device every compass test runs on and drives it: sensors are registered
 * with the shadow sensor manager, the default preferences are prepared, the main activity is
 * launched and the main looper drained, and sensor readings are pushed to registered listeners.
 * Callers set up the device and preferences before launch, because the screen reads them as it
 * starts. After launch, send and heading feed readings and idle again, so their effects are
 * visible to the next assertion.
 */
package com.selrarix.compass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.selrarix.compass.fragments.CompassFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Sets up the device the compass tests run on: its sensors, preferences and the launched screen. */
final class CompassTestSupport {
    /**
     * Shadow sensor instances shared by every test; a test picks which of them exist on the device
     * by passing them to device.
     */
    static final Sensor ROTATION = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    static final Sensor MAGNETIC = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    static final Sensor PRESSURE = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);

    private CompassTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SensorManager sensors() {
        return app().getSystemService(SensorManager.class);
    }

    /** The three sensors, and the audience group already chosen so no dialog covers the compass. */
    static void device(Sensor... sensors) {
        for (Sensor sensor : sensors) {
            shadowOf(sensors()).addSensor(sensor);
        }
        // commit writes synchronously, so the flag is stored before any later launch reads it.
        prefs().edit().putBoolean("groupSelected", true).commit();
    }

    static SharedPreferences prefs() {
        // The package name plus _preferences is the file the default shared preferences use, so
        // this is the store the app's settings read.
        return app().getSharedPreferences(app().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static ActivityController<MainActivity> launch() {
        // setup drives the activity through create, start and resume; the idle that follows runs
        // the work those steps posted to the main looper.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static CompassFragment compass(MainActivity activity) {
        return (CompassFragment) activity.current();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void send(Sensor sensor, float... values) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        idle();
    }

    /** A rotation-vector event of a phone lying flat and heading the given degrees east of north. */
    static void heading(float degrees) {
        // The values are a unit quaternion turning about the vertical axis by minus the heading:
        // for 90 degrees, half is -π/4 and the event carries 0, 0, -0.7071, 0.7071.
        double half = Math.toRadians(-degrees) / 2;
        send(ROTATION, 0, 0, (float) Math.sin(half), (float) Math.cos(half));
    }

    /** A lifecycle owner already started, for bindings used without a screen. */
    static LifecycleOwner startedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            {
                lifecycle.setCurrentState(Lifecycle.State.STARTED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
    }
}
