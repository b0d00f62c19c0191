// Stand-in for the ads library's MobileAds entry point: keeps the global request configuration.
package com.google.android.gms.ads;

import ads.RequestSettings;

import runtime.AdsSettingsManager;

public final class MobileAds {
    private MobileAds() {
    }

    /** Sets the request configuration that later requests use. */
    public static void setRequestConfiguration(RequestSettings configuration) {
        AdsSettingsManager.getInstance().requestConfiguration = configuration;
    }
}
