// Stand-in for the ads library's flag definitions.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class P7 {
    /** Whether initialization may leave the calling thread. */
    public static final P7 S9 = new P7(Boolean.FALSE);

    public final Object defaultValue;

    private P7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags for this context; with no server the defaults stand, so there is nothing to load. */
    public static void a(Context context) {
    }
}
