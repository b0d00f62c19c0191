// Stand-in for the ads library's holder of an ad event callback.
package com.google.android.gms.internal.ads;

import client.AdEventCallback;

public final class pl {
    public final AdEventCallback a;

    public pl(AdEventCallback a) {
        this.a = a;
    }
}
