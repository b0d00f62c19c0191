/*
 * Forwards each q() callback to the a field of the pl given at construction.
 */
package com.google.android.gms.internal.ads;

import client.AdEventCallback;

public final class ll implements AdEventCallback {
    public final pl e;

    public ll(pl e) {
        this.e = e;
    }

    @Override
    public final void q() {
        e.a.q();
    }
}
