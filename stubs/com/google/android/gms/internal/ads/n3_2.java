// Stand-in for the ads library's request configuration builder.
package com.google.android.gms.internal.ads;

import ads.RequestSettings;

public final class n3_2 {
    /** The child-directed treatment tag. */
    public int a = -1;
    /** The under-age-of-consent tag. */
    public int b = -1;
    private String rating;

    /** Sets the maximum ad content rating. */
    public void b(String rating) {
        this.rating = rating;
    }

    /** Sets the child-directed treatment tag. */
    public void c(int tag) {
        this.a = tag;
    }

    /** Sets the under-age-of-consent tag. */
    public void d(int tag) {
        this.b = tag;
    }

    /** Builds the configuration. */
    public RequestSettings a() {
        return new RequestSettings(a, b, rating);
    }
}
