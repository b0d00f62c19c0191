/*
 * Starts a banner ad load once per host after a layout pass, with the host picked by type: 0 casts
 * source to SunriseSunsetActivity, and any other value casts it to CompassFragment. Each host's
 * started flag is set before any work, so later layout passes on the same host do nothing. The
 * activity branch sizes an anchored adaptive banner from the measured width and loads it. The
 * fragment branch first needs a stored audience group. Without one it shows a selector dialog and
 * returns. With one it maps the group to a global ad request configuration, applies it, and then
 * sets the unit id, size and load on the fragment's banner.
 */
package compass.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;
import com.selrarix.compass.R;
import com.selrarix.compass.SunriseSunsetActivity;
import com.selrarix.compass.fragments.CompassFragment;

import prefs.PreferenceNames;

import ads.RequestSettings;

import runtime.AdsSettingsManager;

import geometry.Bounds;
import metrics.MetricsCalculator;
import metrics.MetricsCalculatorImpl;
import listeners.GroupSelectionListener;
import alert.AppDialog;
import alert.DialogParams;
import builders.RequestSpec;
import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import dialog.AlertDialogBuilder;
import runtime.Checks;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Chooses both the branch and the cast of source, so the two must match or the cast throws
     * ClassCastException.
     */
    public final int type;

    public final Object source;

    public AdLayoutListener(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                SunriseSunsetActivity sunriseSunsetActivity = (SunriseSunsetActivity) this.source;
                // Layout callbacks fire on every pass, so this flag limits the banner setup to the
                // first pass that reaches here.
                if (!sunriseSunsetActivity.started) {
                    sunriseSunsetActivity.started = true;
                    sunriseSunsetActivity.adView.setAdUnitId(sunriseSunsetActivity.getString(2131951652));
                    MetricsCalculator.COMPANION.getClass();
                    // The current window bounds are only a fallback for when the frame has no
                    // measured width yet.
                    Bounds bounds = MetricsCalculatorImpl.INSTANCE.computeCurrentMetrics(sunriseSunsetActivity).bounds;
                    Rect rect = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
                    // Fall back to the window width while the container is not laid out yet
                    float width = sunriseSunsetActivity.binding.frame.getWidth();
                    if (width == 0.0f) {
                        width = rect.width();
                    }
                    // Converts pixels to dp for the adaptive size, e.g. a 1080 px width at density
                    // 2.75 gives 392.7, truncated to 392 dp.
                    BannerSize bannerSize = BannerSize.anchoredAdaptive(sunriseSunsetActivity, (int) (width / sunriseSunsetActivity.getResources().getDisplayMetrics().density));
                    sunriseSunsetActivity.adView.setAdSize(bannerSize);
                    sunriseSunsetActivity.adView.loadAd(new BannerRequest(new RequestSpec(21)));
                    return;
                }
                return;
            default:
                CompassFragment compassFragment = (CompassFragment) this.source;
                if (!compassFragment.started) {
                    compassFragment.started = true;
                    Context context = compassFragment.requireContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE);
                    // A missing key reads as false, so the selector appears until something stores
                    // groupSelected as true. Because started is already true, this branch returns
                    // without loading an ad.
                    if (!sharedPreferences.getBoolean("groupSelected", false)) {
                        // Ask for the audience group once before showing ads
                        View view = LayoutInflater.from(compassFragment.requireContext()).inflate(R.layout.group_selector, null);
                        Checks.checkExpressionNotNull("inflate(...)", view);
                        AlertDialogBuilder builder = new AlertDialogBuilder(compassFragment.requireContext());
                        DialogParams params = (DialogParams) builder.params;
                        params.view = view;
                        AppDialog dialog = builder.create();
                        // The Done button handler is attached after show, and it gets the view,
                        // preferences, fragment and dialog.
                        dialog.show();
                        ((MaterialButton) view.findViewById(R.id.btnDone)).setOnClickListener(new GroupSelectionListener(view, sharedPreferences, compassFragment, dialog));
                        return;
                    }
                    // Starting from the current global configuration's builder keeps every setting
                    // this branch does not touch.
                    RequestSettings.Builder configurationBuilder = AdsSettingsManager.getInstance().requestConfiguration.toBuilder();
                    // A missing group key defaults to the all string. The mapping is
                    // seventeen_plus to G and thirteen_plus to PG, both also setting the
                    // child-directed and under-age tags to 1. eight_plus maps to T and all maps to
                    // MA. If the stored string matches none of these, the builder is left
                    // unchanged.
                    if (Checks.areEqual(sharedPreferences.getString("group", compassFragment.getString(R.string.all)), compassFragment.getString(R.string.seventeen_plus))) {
                        configurationBuilder.setMaxAdContentRating("G");
                        configurationBuilder.setTagForChildDirectedTreatment(1);
                        configurationBuilder.setTagForUnderAgeOfConsent(1);
                    } else if (Checks.areEqual(sharedPreferences.getString("group", compassFragment.getString(R.string.all)), compassFragment.getString(R.string.thirteen_plus))) {
                        configurationBuilder.setMaxAdContentRating("PG");
                        configurationBuilder.setTagForChildDirectedTreatment(1);
                        configurationBuilder.setTagForUnderAgeOfConsent(1);
                    } else if (Checks.areEqual(sharedPreferences.getString("group", compassFragment.getString(R.string.all)), compassFragment.getString(R.string.eight_plus))) {
                        configurationBuilder.setMaxAdContentRating("T");
                    } else if (Checks.areEqual(sharedPreferences.getString("group", compassFragment.getString(R.string.all)), compassFragment.getString(R.string.all))) {
                        configurationBuilder.setMaxAdContentRating("MA");
                    } else if (Checks.areEqual(sharedPreferences.getString("group", compassFragment.getString(R.string.all)), compassFragment.getString(R.string.unspecified))) {
                        // The unspecified group clears the rating to an empty string and writes -1
                        // straight into both tag fields.
                        configurationBuilder.setMaxAdContentRating("");
                        configurationBuilder.tagForChildDirectedTreatment = -1;
                        configurationBuilder.tagForUnderAgeOfConsent = -1;
                    }
                    // The configuration must be set before loadAd below, so that the request is
                    // built under the new settings.
                    MobileAds.setRequestConfiguration(configurationBuilder.build());
                    BannerView adView = compassFragment.adView;
                    // adView is read and checked three times, so a null banner fails before any
                    // request is made.
                    Checks.checkNotNull(adView);
                    adView.setAdUnitId(compassFragment.getString(2131951651));
                    // The size comes from the fragment's own computeAdSize, not from the width
                    // calculation used in the activity branch.
                    BannerSize bannerSize = compassFragment.computeAdSize();
                    BannerView sizedAdView = compassFragment.adView;
                    Checks.checkNotNull(sizedAdView);
                    sizedAdView.setAdSize(bannerSize);
                    BannerView loadingAdView = compassFragment.adView;
                    Checks.checkNotNull(loadingAdView);
                    loadingAdView.loadAd(new BannerRequest(new RequestSpec(21)));
                    return;
                }
                return;
        }
    }
}
