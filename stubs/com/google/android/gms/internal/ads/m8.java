// Stand-in for the ads library's initialization switches.
package com.google.android.gms.internal.ads;

public final class m8 {
    /** Initialize on the background pool. */
    public static final m8 a = new m8(Boolean.FALSE);
    /** Initialize on the sequential pool. */
    public static final m8 b = new m8(Boolean.FALSE);

    private final Object value;

    private m8(Object value) {
        this.value = value;
    }

    /** The switch's value. */
    public Object q() {
        return value;
    }
}
