// Stand-in for the ads library's initialization callback that reports back to the settings manager.
package com.google.android.gms.internal.ads;

import runtime.AdsSettingsManager;

public final class om {
    private final AdsSettingsManager manager;
    private final int kind;

    /** Kind 1 is the settings manager's initialization callback, the only kind used. */
    public om(AdsSettingsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Initialization finished. */
    public void a() {
        manager.onInitialized();
    }
}
