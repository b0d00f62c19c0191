/*
 * Shows a compass screen from a data-bound panel, with sensor, location, altitude and ad setup
 * spread over the fragment lifecycle. onCreateView inflates the panel, starts the shared ads
 * settings manager and adds a banner; onViewCreated wires the bindings, preference observers and
 * menu, and looks up the sensor and location managers and the pressure sensor that onStart later
 * registers. The rotation-vector and magnetic-field sensors feed a separate CompassSensorListener,
 * while pressure readings come to this class and become an altitude text. requestLocation picks a
 * provider and obtains a location asynchronously for a LocationResultHandler, and updateLocation
 * writes a location into the view model and text fields. onStop unregisters both listeners and
 * cancels any pending location request.
 */
package com.selrarix.compass.fragments;

import metrics.MetricsCalculator;
import metrics.MetricsCalculatorImpl;

import geometry.Bounds;

import ossupport.CancellationHandle;
import ossupport.MainHandlerExecutor;

import compass.callbacks.AdLayoutListener;
import compass.callbacks.FunctionObserver;

import app.compass.databinding.CompassPanelBinding;

import handlers.AdsInitListener;
import handlers.CompassClickListener;
import handlers.CompassMenuProvider;
import handlers.CompassSensorListener;
import handlers.DialogDismissListener;
import handlers.FactoryProducer;
import handlers.LazyOwnerAccessor;
import handlers.LocationResultHandler;
import handlers.OwnerProducer;
import handlers.PreferenceCallback;

import status.CompassError;
import status.LocationStatus;

import viewmodel.CompassState;

import delegates.LazyValue;

import lazysupport.LazyFactory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import runtime.Checks;
import kotlinsupport.ClassLookup;
import kotlinsupport.ClassRef;

import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.m8;
import com.google.android.gms.internal.ads.om;
import com.selrarix.compass.preferences.PreferenceStore;

import contextcompat.ContextApi28;
import contextcompat.ServiceLookup;

import dialog.AlertDialogBuilder;

import alert.DialogParams;

import dispatch.ConsumerTask;

import timeouts.TimeoutTask;

import menus.LifecycleBinding;
import menus.MenuObserver;

import menuhost.MenuHelper;

import locationcompat.CurrentLocationListener;
import locationcompat.ListenerCancelHandler;
import locationcompat.LocationApi28;
import locationcompat.LocationApi30;
import locationcompat.LocationSupportInfo;

import compat.PermissionCompat;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ads.BannerSize;
import ads.BannerView;
import ads.RequestSettings;

import runtime.AdsSettingsManager;
import runtime.BackgroundInitTask;
import runtime.ClientSingletons;
import runtime.LazyViewModel;
import runtime.RequestSettingsParcel;
import runtime.SettingsManagerBinder;

public final class CompassFragment extends Fragment implements SensorEventListener {
    /**
     * Lazily resolved view model; getViewModel casts its value to CompassState on each call.
     */
    public final LazyViewModel viewModel;
    public final CompassMenuProvider menuProvider;
    public SensorManager sensorManager;
    public LocationManager locationManager;
    public Sensor pressureSensor;
    public PreferenceStore preferenceStore;
    /**
     * Chooses metres or feet when onSensorChanged formats the altitude.
     */
    public boolean useMetricUnits;
    /**
     * Null until onCreateView assigns it; every method that reads it first throws through
     * throwUninitialized if it is still null.
     */
    public CompassPanelBinding binding;
    public BannerView adView;
    public final CompassSensorListener sensorListener;
    /**
     * Handle of the most recent location request: requestLocation cancels and replaces it, and
     * onStop cancels it.
     */
    public CancellationHandle locationCancellation;
    public boolean started;

    /**
     * Only wires the producers here: the store and extras accessors share one lazy owner, and
     * CompassState is obtained through LazyViewModel when getViewModel first reads it.
     */
    public CompassFragment() {
        OwnerProducer fragmentProducer = new OwnerProducer(this, 0);
        LazyValue ownerLazy = LazyFactory.create(new OwnerProducer(fragmentProducer, 1));
        ClassRef viewModelClass = ClassLookup.classOf(CompassState.class);
        LazyOwnerAccessor storeProducer = new LazyOwnerAccessor(ownerLazy, 0);
        LazyOwnerAccessor extrasProducer = new LazyOwnerAccessor(ownerLazy, 1);
        FactoryProducer factoryProducer = new FactoryProducer(this, ownerLazy);
        this.viewModel = new LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.menuProvider = new CompassMenuProvider(this);
        this.sensorListener = new CompassSensorListener(this);
    }

    /**
     * Converts the frame width from pixels to density-independent units for an anchored adaptive
     * banner. Example: a 1080 px frame at density 2.625 gives (int) 411.43 = 411. Needs the
     * binding and an attached activity.
     */
    public final BannerSize computeAdSize() {
        MetricsCalculator.COMPANION.getClass();
        Bounds bounds = MetricsCalculatorImpl.INSTANCE.computeCurrentMetrics(requireActivity()).bounds;
        Rect rect = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
        CompassPanelBinding compassPanelBinding = this.binding;
        if (compassPanelBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        float frameWidth = compassPanelBinding.frame.getWidth();
        // Falls back to the window width while the frame has not been laid out yet
        int adWidth = (int) ((frameWidth == 0.0F ? rect.width() : frameWidth) / getResources().getDisplayMetrics().density);
        return BannerSize.anchoredAdaptive(requireContext(), adWidth);
    }

    public final CompassState getViewModel() {
        return (CompassState) viewModel.getValue();
    }

    /**
     * Location is requested only if coarse or fine permission is granted; with neither, the state
     * becomes PERMISSION_DENIED and the text fields are left as they are.
     */
    public final void requestLocation() {
        if (PermissionCompat.checkPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && PermissionCompat.checkPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            getViewModel().locationState.setValue(LocationStatus.PERMISSION_DENIED);
            return;
        }
        LocationManager locationManager = this.locationManager;
        // Without a location manager the location is cleared (state NOT_PRESENT) before the error
        // dialog is shown.
        if (locationManager == null) {
            Log.w("CompassFragment", "LocationManager not present");
            updateLocation(null);
            showErrorDialog(CompassError.LOCATION_MANAGER_NOT_PRESENT);
            return;
        }
        int supportVersion = LocationSupportInfo.VERSION;
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 28 location counts as on when either the network or the gps provider is
        // enabled.
        final boolean locationEnabled = sdkInt >= 28 ? LocationApi28.isLocationEnabled(locationManager) : locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps");
        if (!locationEnabled) {
            Log.w("CompassFragment", "Location is disabled");
            updateLocation(null);
            // Sends the user to the system location settings; no request is made, so
            // requestLocation has to be called again afterwards.
            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            Toast.makeText(requireContext(), "Please turn on your device location", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only providers that are currently enabled; a candidate is used only if it appears here.
        List<String> providers = locationManager.getProviders(true);
        Checks.checkExpressionNotNull("getProviders(...)", providers);
        ArrayList arrayList = new ArrayList<>();
        // Candidates in order of preference: fused on API 31+, gps with fine permission, network
        // with coarse permission.
        if (sdkInt >= 31) {
            arrayList.add("fused");
        }
        if (PermissionCompat.checkPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            arrayList.add("gps");
        }
        if (PermissionCompat.checkPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            arrayList.add("network");
        }
        // First permitted provider that is also enabled on the device
        int size = arrayList.size();
        int index = 0;
        String str;
        // Takes the first candidate that is enabled. Example: API 33, only coarse granted, enabled
        // [network, passive]: the candidates are [fused, network], fused is skipped and network is
        // chosen.
        do {
            if (index >= size) {
                str = null;
                break;
            }
            Object candidate = arrayList.get(index);
            index++;
            str = (String) candidate;
        } while (!providers.contains(str));
        // Null when the candidates run out before any of them matches, including when the
        // candidate list is empty.
        if (str == null) {
            Log.w("CompassFragment", "No LocationProvider available");
            updateLocation(null);
            showErrorDialog(CompassError.NO_LOCATION_PROVIDER_AVAILABLE);
            return;
        }
        Log.i("CompassFragment", "Requesting location from provider '" + str + "'");
        // LOADING is set before the asynchronous request so the UI reflects the wait until a
        // result arrives.
        getViewModel().locationState.setValue(LocationStatus.LOADING);
        CancellationHandle previousCancellation = this.locationCancellation;
        if (previousCancellation != null) {
            // An earlier request that is still pending is cancelled so it cannot keep running
            // alongside the new one.
            previousCancellation.cancel();
        }
        CancellationHandle cancellation = new CancellationHandle();
        this.locationCancellation = cancellation;
        Context context = requireContext();
        int sdkVersion = Build.VERSION.SDK_INT;
        Executor executor;
        // Both branches run the result handler on the main thread, which it needs to touch the
        // views.
        if (sdkVersion >= 28) {
            executor = ContextApi28.getMainExecutor(context);
        } else {
            Handler handler = new Handler(context.getMainLooper());
            executor = new MainHandlerExecutor(handler, 0);
        }
        Checks.checkExpressionNotNull("getMainExecutor(...)", executor);
        LocationResultHandler resultHandler = new LocationResultHandler(this);
        int supportVersion2 = LocationSupportInfo.VERSION;
        CancellationSignal cancellationSignal;
        // Creates the platform signal on first use; if the handle was already cancelled, the new
        // signal is cancelled at once so the request below sees it.
        synchronized (cancellation) {
            if (cancellation.platformSignal == null) {
                CancellationSignal created = cancellation.platformSignal = new CancellationSignal();
                if (cancellation.canceled) {
                    created.cancel();
                }
            }
            cancellationSignal = cancellation.platformSignal;
        }
        // On API 30+ the platform getCurrentLocation does the work and honours the signal itself.
        if (sdkVersion >= 30) {
            LocationApi30.getCurrentLocation(locationManager, str, cancellationSignal, executor, resultHandler);
            return;
        }
        if (cancellationSignal != null) {
            // Throws OperationCanceledException if the handle was cancelled before the request
            // started.
            cancellationSignal.throwIfCanceled();
        }
        Location lastKnownLocation = locationManager.getLastKnownLocation(str);
        // A last-known fix younger than 10 s is delivered as is. Example: elapsedRealtime 50,000
        // ms and fix time 45,000,000,000 ns (45,000 ms) give an age of 5,000 ms, so it is used.
        if (lastKnownLocation != null && SystemClock.elapsedRealtime()
                - TimeUnit.NANOSECONDS.toMillis(lastKnownLocation.getElapsedRealtimeNanos()) < 10000L) {
            executor.execute(new ConsumerTask(resultHandler, 1, lastKnownLocation));
            return;
        }
        CurrentLocationListener listener = new CurrentLocationListener(locationManager, executor, resultHandler);
        // Zero minimum time and distance, delivered on the main looper.
        locationManager.requestLocationUpdates(str, 0L, 0.0F, listener, Looper.getMainLooper());
        if (cancellationSignal != null) {
            // Cancelling the handle later hands the listener to ListenerCancelHandler.
            cancellationSignal.setOnCancelListener(new ListenerCancelHandler(listener));
        }
        // The lock keeps a result arriving at the same moment from racing the timeout setup; the
        // 30,000 ms timeout is armed only if the listener has not fired yet.
        synchronized (listener) {
            if (!listener.triggered) {
                TimeoutTask timeout = listener.timeoutRunnable = new TimeoutTask(listener, 2);
                listener.handler.postDelayed(timeout, 30000L);
                return;
            }
        }
    }

    /**
     * Accuracy changes of the pressure sensor are ignored; only the readings are used.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onStop() {
        // Set directly, as the base onStop would, so the fragment's check that the super call ran
        // does not fail.
        this.mCalled = true;
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            // Both the compass listener and this fragment (pressure) are removed, matching the
            // registrations in onStart.
            sensorManager.unregisterListener(this.sensorListener);
            sensorManager.unregisterListener(this);
        }
        CancellationHandle cancellation = this.locationCancellation;
        if (cancellation != null) {
            // Cancels an in-flight location request so no result arrives after the fragment stops.
            cancellation.cancel();
        }
        Log.i("CompassFragment", "Stopped compass");
    }

    @Override
    public final void onStart() {
        // Same super-call flag as in onStop.
        this.mCalled = true;
        Bundle extras = requireActivity().getIntent().getExtras();
        // With the INSTRUMENTED_TEST extra, sensor and location startup are skipped, but the
        // pressure listener below is still registered.
        if (extras == null ? false : extras.getBoolean("INSTRUMENTED_TEST")) {
            Log.i("CompassFragment", "Skipping start of system service functionalities");
        } else {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager != null) {
                Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                CompassSensorListener listener = this.sensorListener;
                if (defaultSensor != null) {
                    // The rotation vector uses the fastest rate and the magnetic field the normal
                    // rate; a failed registration and a missing sensor report different
                    // CompassError values.
                    if (sensorManager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST)) {
                        Log.d("CompassFragment", "Registered listener for rotation vector sensor");
                    } else {
                        Log.w("CompassFragment", "Could not enable rotation vector sensor");
                        showErrorDialog(CompassError.ROTATION_VECTOR_SENSOR_FAILED);
                    }
                } else {
                    Log.w("CompassFragment", "Rotation vector sensor not available");
                    showErrorDialog(CompassError.ROTATION_VECTOR_SENSOR_NOT_AVAILABLE);
                }
                Sensor defaultSensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (defaultSensor2 != null) {
                    if (sensorManager.registerListener(listener, defaultSensor2, SensorManager.SENSOR_DELAY_NORMAL)) {
                        Log.d("CompassFragment", "Registered listener for magnetic field sensor");
                    } else {
                        Log.w("CompassFragment", "Could not enable magnetic field sensor");
                        showErrorDialog(CompassError.MAGNETIC_FIELD_SENSOR_FAILED);
                    }
                } else {
                    Log.w("CompassFragment", "Magnetic field sensor not available");
                    showErrorDialog(CompassError.MAGNETIC_FIELD_SENSOR_NOT_AVAILABLE);
                }
            } else {
                Log.w("CompassFragment", "SensorManager not present");
                showErrorDialog(CompassError.SENSOR_MANAGER_NOT_PRESENT);
            }
            // A location is requested only when coordinates are enabled and none is known yet, so
            // restarting the fragment does not fetch again once one is stored.
            if (Checks.areEqual(getViewModel().coordinatesEnabled.getValue(), Boolean.TRUE) && getViewModel().location.getValue() == null) {
                requestLocation();
            }
        }
        // Null when the device has no pressure sensor or onViewCreated found no sensor manager, so
        // no altitude updates come in.
        Sensor sensor = this.pressureSensor;
        if (sensor != null) {
            SensorManager sensorManager2 = this.sensorManager;
            if (sensorManager2 != null) {
                sensorManager2.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        Log.i("CompassFragment", "Started compass");
    }

    /**
     * values[0] is the pressure in hPa, converted against the standard atmosphere of 1013.25 hPa.
     * Example: 1000 hPa gives about 111 m, or about 364 ft when imperial units are chosen.
     */
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent == null ? null : sensorEvent.values;
        // Throws if the event or its values are null, so a null event never reaches the formatting
        // below.
        Checks.checkNotNull(values);
        float altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, values[0]);
        if (this.useMetricUnits) {
            CompassPanelBinding compassPanelBinding = this.binding;
            if (compassPanelBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            // "%.2f" uses the default locale, so the decimal separator follows the device
            // language.
            compassPanelBinding.altitudeText.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(altitude)}, 1)).concat(" m"));
            return;
        }
        CompassPanelBinding compassPanelBinding = this.binding;
        if (compassPanelBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Metres to feet
        compassPanelBinding.altitudeText.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((float) (altitude * 3.28084))}, 1))
                .concat(" ft"));
    }

    /**
     * Must run after onCreateView, which creates the binding; it also fills the managers and
     * sensor that onStart uses.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull("view", view);
        ViewDataBinding compassPanelBinding = this.binding;
        if (compassPanelBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Gives the binding the view lifecycle owner so bound data updates follow the view
        // lifecycle.
        compassPanelBinding.setLifecycleOwner(getViewLifecycleOwner());
        CompassPanelBinding compassPanelBinding2 = this.binding;
        if (compassPanelBinding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        compassPanelBinding2.setPresenter(getViewModel());
        CompassPanelBinding compassPanelBinding3 = this.binding;
        if (compassPanelBinding3 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        compassPanelBinding3.calibrateButton.setOnClickListener(new CompassClickListener(this, 1));
        Context context = requireContext();
        Lifecycle lifecycle = mLifecycleRegistry;
        Checks.checkExpressionNotNull("<get-lifecycle>(...)", lifecycle);
        // The store is bound to the fragment lifecycle, but each observer below uses the view
        // lifecycle owner and so stops when the view is destroyed.
        PreferenceStore store = this.preferenceStore = new PreferenceStore(context, lifecycle);
        // Indexes 0, 1 and 2 give one callback each for the display, units and coordinates
        // preferences.
        PreferenceCallback callback = new PreferenceCallback(this, 0);
        FunctionObserver functionObserver = new FunctionObserver(callback, 1);
        store.displayPreference.observe(getViewLifecycleOwner(), functionObserver);
        PreferenceStore store2 = this.preferenceStore;
        if (store2 == null) {
            Checks.throwUninitialized("preferenceStore");
            throw null;
        }
        PreferenceCallback callback2 = new PreferenceCallback(this, 1);
        store2.unitsPreference.observe(getViewLifecycleOwner(), new FunctionObserver(callback2, 1));
        PreferenceStore store3 = this.preferenceStore;
        if (store3 == null) {
            Checks.throwUninitialized("preferenceStore");
            throw null;
        }
        PreferenceCallback callback3 = new PreferenceCallback(this, 2);
        store3.coordinatesPreference.observe(getViewLifecycleOwner(), new FunctionObserver(callback3, 1));
        CompassPanelBinding compassPanelBinding4 = this.binding;
        if (compassPanelBinding4 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        compassPanelBinding4.titleText.setOnClickListener(new CompassClickListener(this, 0));
        // Either lookup may return null; the methods that use these managers check for null.
        this.sensorManager = ServiceLookup.getSystemService(requireContext(), SensorManager.class);
        this.locationManager = ServiceLookup.getSystemService(requireContext(), LocationManager.class);
        SensorManager sensorManager = this.sensorManager;
        this.pressureSensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) : null;
        ComponentActivity activity = requireActivity();
        CompassMenuProvider provider = this.menuProvider;
        Checks.checkParameterNotNull("provider", provider);
        MenuHelper menuHelper = activity.mMenuHostHelper;
        menuHelper.getClass();
        Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // Replaces an earlier lifecycle binding of the same provider
        HashMap bindings = (HashMap) menuHelper.providerBindings;
        LifecycleBinding previous = (LifecycleBinding) bindings.remove(provider);
        if (previous != null) {
            previous.lifecycle.removeObserver(previous.observer);
            previous.observer = null;
        }
        // The new binding is tied to the view lifecycle rather than the fragment lifecycle.
        MenuObserver menuObserver = new MenuObserver(menuHelper, 0, provider);
        bindings.put(provider, new LifecycleBinding(viewLifecycle, menuObserver));
    }

    /**
     * The message is formatted from the error's own message resource plus its enum name; the only
     * button is positive and uses DialogDismissListener.
     */
    public final void showErrorDialog(CompassError error) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        DialogParams params = (DialogParams) builder.params;
        params.title = params.context.getText(2131951718);
        params.iconId = 2131230908;
        Object[] formatArgs = {getString(error.messageId), error.name()};
        params.message = getResources().getString(2131951721, formatArgs);
        DialogDismissListener dismissListener = new DialogDismissListener(0);
        params.positiveText = params.context.getText(2131951862);
        params.positiveListener = dismissListener;
        builder.create().show();
    }

    /**
     * Inflates the panel without attaching it to the parent, since the fragment attaches the
     * returned root view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameterNotNull("inflater", layoutInflater);
        int bindingId = CompassPanelBinding.NO_INDEX;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        CompassPanelBinding inflated = (CompassPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492917, viewGroup, false);
        Checks.checkExpressionNotNull("inflate(...)", inflated);
        this.binding = inflated;
        Context context = requireContext();
        AdsInitListener initListener = new AdsInitListener();
        AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
        Object lock;
        // Under the first lock: if initialization is running, the listener is only queued; if it
        // is done, the status is only read; otherwise the state is marked initializing and the
        // full setup below runs once.
        lock = settingsManager.lock;
        initialize: {
            synchronized (lock) {
                if (settingsManager.initializing) {
                    ((ArrayList) settingsManager.listeners).add(initListener);
                    break initialize;
                }
                if (settingsManager.initialized) {
                    settingsManager.getInitializationStatus();
                    break initialize;
                }
                settingsManager.initializing = true;
                ((ArrayList) settingsManager.listeners).add(initListener);
            }
            // Setup happens under a separate settings lock, outside the first one, so callers that
            // only queue a listener are not blocked.
            synchronized (settingsManager.settingManagerLock) {
                try {
                    // Keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    settingsManager.ensureManager(context);
                    ((SettingsManagerBinder) settingsManager.manager).setInitializationCallback(new om(settingsManager, 1));
                    ((SettingsManagerBinder) settingsManager.manager).setAdapterCreator(new Sa());
                    RequestSettings requestSettings = (RequestSettings) settingsManager.requestConfiguration;
                    // The request configuration is sent only when either tag differs from -1; a
                    // failure there is logged without stopping the rest of the setup.
                    if (requestSettings.childDirectedTag != -1 || requestSettings.underAgeTag != -1) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ((SettingsManagerBinder) settingsManager.manager).setRequestSettings(new RequestSettingsParcel(requestSettings));
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e7) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e7);
                }
                P7.a(context);
                // Depending on the two flag checks, initialization runs on the background pool, on
                // the sequential pool, or on the calling thread.
                if (((Boolean) m8.a.q()).booleanValue() && ((Boolean) ClientSingletons.INSTANCE.flags.read(P7.S9)).booleanValue()) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.backgroundPool.execute(new BackgroundInitTask(settingsManager, context, 0));
                } else if (((Boolean) m8.b.q()).booleanValue() && ((Boolean) ClientSingletons.INSTANCE.flags.read(P7.S9)).booleanValue()) {
                    AdsExecutors.sequentialPool.execute(new BackgroundInitTask(settingsManager, context, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    settingsManager.initializeOnCurrentThread(context);
                }
            }
        }
        BannerView bannerView = this.adView = new BannerView(requireContext());
        CompassPanelBinding compassPanelBinding = this.binding;
        if (compassPanelBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // The banner is added to the frame whose width computeAdSize reads.
        compassPanelBinding.frame.addView(bannerView);
        CompassPanelBinding compassPanelBinding2 = this.binding;
        if (compassPanelBinding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // The listener runs on layout passes of the frame, when the frame has a measured width.
        compassPanelBinding2.frame.getViewTreeObserver().addOnGlobalLayoutListener(
                new AdLayoutListener(this, 1));
        ViewDataBinding compassPanelBinding3 = this.binding;
        if (compassPanelBinding3 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        View view = compassPanelBinding3.mRoot;
        Checks.checkExpressionNotNull("getRoot(...)", view);
        return view;
    }

    /**
     * Stores the location in the view model, shows it and sets the state: NOT_PRESENT for null,
     * PRESENT otherwise.
     */
    public final void updateLocation(Location location) {
        getViewModel().location.setValue(location);
        CompassPanelBinding compassPanelBinding = this.binding;
        if (compassPanelBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // For a null location String.valueOf gets a null object, so both fields show the text
        // "null".
        compassPanelBinding.latitudeText.setText(String.valueOf(location != null ? Double.valueOf(location.getLatitude()) : null));
        CompassPanelBinding compassPanelBinding2 = this.binding;
        if (compassPanelBinding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        compassPanelBinding2.longitudeText.setText(String.valueOf(location != null ? Double.valueOf(location.getLongitude()) : null));
        getViewModel().locationState.setValue(location == null ? LocationStatus.NOT_PRESENT : LocationStatus.PRESENT);
    }
}
