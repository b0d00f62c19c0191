// Stand-in for the ads library's banner view: a plain label that records what it was asked to load.
package ads;

import android.content.Context;
import android.widget.TextView;

import runtime.AdsSettingsManager;

public final class BannerView extends TextView {
    public String adUnitId;
    public BannerSize adSize;
    public BannerRequest request;
    /** The request configuration in force when the ad was loaded. */
    public RequestSettings settings;
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Loads nothing here: it records the request and current settings at once, unlike the Mobile
     * Ads SDK, which fetches the ad asynchronously.
     */
    public void loadAd(BannerRequest request) {
        this.request = request;
        this.settings = AdsSettingsManager.getInstance().requestConfiguration;
        this.loaded = true;
        setText("Ad " + adUnitId + " (" + adSize.widthDp + " dp)");
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        setText("");
    }
}
