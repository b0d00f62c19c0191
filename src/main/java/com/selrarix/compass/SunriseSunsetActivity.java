/*
 * Screen that feeds device location fixes to locationListener and animates its header by time of
 * day. onCreate builds the binding, applies an ad content rating from a stored preference, adds a
 * banner, and starts a request queue with one cache worker and several network workers. It then
 * switches the layout between a permission prompt and the result views. With a location permission
 * it passes the last known fix and then live updates to locationListener; onPause removes those
 * updates and onResume requests them again. onDestroy releases the banner and stops the queue's
 * threads.
 */
package com.selrarix.compass;

import ads.BannerView;
import ads.RequestSettings;

import app.compass.databinding.ScrollFormBinding;

import compass.callbacks.AdLayoutListener;
import callbacks.AnimationStateListener;
import compass.callbacks.LocationSettingsClickListener;
import compass.callbacks.SunriseLocationListener;

import runtime.AdsSettingsManager;

import common.UrlConnectionStack;

import compat.BaseActivity;

import delivery.CallbackHandler;

import dispatch.CacheWorker;
import dispatch.NetworkWorker;

import edge.InsetsListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.M3;
import com.google.android.gms.internal.ads.W3;
import com.google.android.gms.internal.ads.Z3;
import com.google.android.gms.internal.ads.qn;

import java.util.Calendar;
import java.util.concurrent.PriorityBlockingQueue;

import compat.PermissionCompat;

import prefs.PreferenceNames;

import views.WindowInsetsSupport;

public class SunriseSunsetActivity extends BaseActivity {
    public ScrollFormBinding binding;
    public BannerView adView;
    public boolean started = false;
    /**
     * The same listener instance is used to request and to remove updates, which lets
     * removeUpdates in onPause match the earlier requests.
     */
    public final SunriseLocationListener locationListener = new SunriseLocationListener(this);
    /**
     * Kept so that onDestroy can stop the threads started in onCreate.
     */
    public M3 requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then set as the content view, so
        // findViewById below only works after setContentView.
        binding = (ScrollFormBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_sunrise_sunset, null, false);
        EdgeToEdge.enable(this);
        setContentView(binding.mRoot);
        View findViewById = findViewById(R.id.scrollForm);
        InsetsListener insetsListener = new InsetsListener(8);
        WindowInsetsSupport.setApplyInsetsListener(findViewById, insetsListener);
        // Starts from the current global request configuration, so any setting not touched below
        // is kept.
        RequestSettings.Builder builder = AdsSettingsManager.getInstance().requestConfiguration.toBuilder();
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.defaultName(this), Context.MODE_PRIVATE);
        // The stored "group" value picks the rating. range_g_id gives G and range_pg_id gives PG,
        // both also setting the child-directed and under-age tags to 1, while range_t_id gives T.
        // When "group" was never stored, the default range_g is read; it reaches the range_g
        // branch and sets MA unless it equals an earlier id. A value that matches none of the
        // branches leaves the builder unchanged.
        if (sharedPreferences.getString("group", getString(R.string.range_g)).equals(getString(R.string.range_g_id))) {
            builder.setMaxAdContentRating("G");
            builder.setTagForChildDirectedTreatment(1);
            builder.setTagForUnderAgeOfConsent(1);
        } else if (sharedPreferences.getString("group", getString(R.string.range_g)).equals(getString(R.string.range_pg_id))) {
            builder.setMaxAdContentRating("PG");
            builder.setTagForChildDirectedTreatment(1);
            builder.setTagForUnderAgeOfConsent(1);
        } else if (sharedPreferences.getString("group", getString(R.string.range_g)).equals(getString(R.string.range_t_id))) {
            builder.setMaxAdContentRating("T");
        } else if (sharedPreferences.getString("group", getString(R.string.range_g)).equals(getString(R.string.range_g))) {
            builder.setMaxAdContentRating("MA");
        } else if (sharedPreferences.getString("group", getString(R.string.range_g)).equals(getString(R.string.range_none_id))) {
            // The "none" choice clears the rating and sets both audience tags to -1.
            builder.setMaxAdContentRating("");
            builder.tagForChildDirectedTreatment = -1;
            builder.tagForUnderAgeOfConsent = -1;
        }
        // Set globally before the banner is created, so ad requests made after this use these
        // settings.
        MobileAds.setRequestConfiguration(builder.build());
        BannerView adView = new BannerView(this);
        this.adView = adView;
        binding.frame.addView(adView);
        binding.frame.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 0));
        qn network = new qn(new UrlConnectionStack());
        Context applicationContext = getApplicationContext();
        Z3 diskCache = new Z3(applicationContext);
        // Builds a request queue over a disk cache in the app context and a network layer on
        // UrlConnectionStack.
        M3 queue = new M3(new W3(diskCache, false), network);
        // Stop any running dispatchers before starting fresh ones
        CacheWorker cacheWorker = (CacheWorker) queue.k;
        int i = 0;
        if (cacheWorker != null) {
            cacheWorker.quit = true;
            cacheWorker.interrupt();
        }
        NetworkWorker[] workers = (NetworkWorker[]) queue.j;
        for (NetworkWorker worker : workers) {
            if (worker != null) {
                worker.quit = true;
                worker.interrupt();
            }
        }
        // The cache worker gets both queue.c and queue.d_2, and each network worker gets d_2 as
        // well. The two stages therefore share that queue, along with the W3 cache and the
        // CallbackHandler in queue.i.
        Thread thread = new CacheWorker((PriorityBlockingQueue) queue.c, (PriorityBlockingQueue) queue.d_2, (W3) queue.g_2, (CallbackHandler) queue.i);
        queue.k = thread;
        thread.start();
        // One network worker is started for each slot of queue.j, whose length comes from M3. i
        // was left at 0 above for this loop.
        while (i < ((NetworkWorker[]) queue.j).length) {
            NetworkWorker worker = new NetworkWorker((PriorityBlockingQueue) queue.d_2, (qn) queue.h, (W3) queue.g_2, (CallbackHandler) queue.i);
            ((NetworkWorker[]) queue.j)[i] = worker;
            worker.start();
            i++;
        }
        requestQueue = queue;
        binding.closeButton.setOnClickListener(new LocationSettingsClickListener(this, 0));
        // Either grant is enough; with neither, the prompt is shown and the result views are
        // hidden.
        if (PermissionCompat.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || PermissionCompat.checkPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            binding.headerLayout.setVisibility(8);
            binding.footerLayout.setVisibility(0);
            binding.extraLayout.setVisibility(0);
            binding.linear.setVisibility(0);
            binding.valueThree.setVisibility(0);
            LocationManager locationManager = (LocationManager) getSystemService("location");
            // Before API 31 gps needs the fine grant, so a coarse grant alone uses network.
            String provider = PermissionCompat.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ? "gps" : "network";
            // A cached fix, if any, is passed on at once so the views can be filled before the
            // first live update.
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null) {
                locationListener.onLocationChanged(lastKnownLocation);
            }
            // Updates come at most every 2000 ms and only after a move of at least 10 metres.
            locationManager.requestLocationUpdates(provider, 2000, 10.0f, locationListener);
        } else {
            binding.headerLayout.setVisibility(0);
            binding.footerLayout.setVisibility(8);
            binding.extraLayout.setVisibility(8);
            binding.linear.setVisibility(8);
            binding.valueThree.setVisibility(8);
            // The prompt's button gets mode 1 of LocationSettingsClickListener; the close button
            // got mode 0 above.
            binding.actionButton.setOnClickListener(new LocationSettingsClickListener(this, 1));
        }
        // Animation range and background follow the current hour of day
        i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // For example, hour 5 plays 0 to 0.36 forward, while hour 18 takes the next-but-one branch
        // and plays 0.37 to 1.0 in reverse.
        if (i >= 4 && i < 6) {
            binding.loadingAnimation.setMinProgress(0.0f);
            binding.loadingAnimation.setMaxProgress(0.36f);
            binding.loadingAnimation.addAnimatorListener(new AnimationStateListener(this, 0));
            binding.scrollView.setBackgroundColor(Color.parseColor("#221A46"));
        } else if (i >= 6 && i < 12) {
            binding.loadingAnimation.setMinProgress(0.0f);
            binding.loadingAnimation.setMaxProgress(0.4f);
            binding.loadingAnimation.addAnimatorListener(new AnimationStateListener(this, 1));
            binding.scrollView.setBackgroundColor(Color.parseColor("#18244D"));
        } else if (i >= 12 && i < 17) {
            binding.loadingAnimation.setMinProgress(0.0f);
            binding.loadingAnimation.setMaxProgress(1.0f);
            binding.loadingAnimation.addAnimatorListener(new AnimationStateListener(this, 2));
            binding.scrollView.setBackgroundColor(Color.parseColor("#13274F"));
        } else if (i >= 17 && i < 20) {
            binding.loadingAnimation.setMinProgress(0.37f);
            binding.loadingAnimation.setMaxProgress(1.0f);
            binding.loadingAnimation.setSpeed(-1.0f);
            binding.loadingAnimation.addAnimatorListener(new AnimationStateListener(this, 3));
            binding.scrollView.setBackgroundColor(Color.parseColor("#201D48"));
        } else if (i < 20 || i >= 22) {
            // After the earlier branches only hours 0–3 and 20–23 remain, and this test keeps 0–3
            // and 22–23. Hours 20 and 21 therefore fall to the last branch, which starts at 0.04.
            binding.loadingAnimation.setMinProgress(0.1f);
            binding.loadingAnimation.setMaxProgress(1.0f);
            binding.loadingAnimation.setSpeed(-1.0f);
            binding.loadingAnimation.addAnimatorListener(new AnimationStateListener(this, 5));
            binding.scrollView.setBackgroundColor(Color.parseColor("#251644"));
        } else {
            binding.loadingAnimation.setMinProgress(0.04f);
            binding.loadingAnimation.setMaxProgress(1.0f);
            binding.loadingAnimation.setSpeed(-1.0f);
            binding.loadingAnimation.addAnimatorListener(new AnimationStateListener(this, 4));
            binding.scrollView.setBackgroundColor(Color.parseColor("#251644"));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that failed before these fields were set.
        if (adView != null) {
            adView.destroy();
        }
        // The workers started in onCreate are told to quit, so each new activity does not add more.
        if (requestQueue != null) {
            ((CacheWorker) requestQueue.k).quit = true;
            requestQueue.k.interrupt();
            for (NetworkWorker worker : requestQueue.j) {
                worker.quit = true;
                worker.interrupt();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        // Location updates stop while paused; onResume requests them again.
        ((LocationManager) getSystemService("location")).removeUpdates(locationListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Repeats onCreate's grant check, so a permission granted while away switches the views
        // and restarts updates. If neither grant is held, the views keep the visibility they
        // already had.
        if (PermissionCompat.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || PermissionCompat.checkPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            binding.headerLayout.setVisibility(8);
            binding.footerLayout.setVisibility(0);
            binding.extraLayout.setVisibility(0);
            binding.linear.setVisibility(0);
            binding.valueThree.setVisibility(0);
            LocationManager locationManager = (LocationManager) getSystemService("location");
            // Before API 31 gps needs the fine grant, so a coarse grant alone uses network.
            String provider = PermissionCompat.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ? "gps" : "network";
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null) {
                locationListener.onLocationChanged(lastKnownLocation);
            }
            locationManager.requestLocationUpdates(provider, 2000, 10.0f, locationListener);
        }
    }
}
