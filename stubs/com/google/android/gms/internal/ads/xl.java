// Stand-in for the media library's unhandled-audio-format exception.
package com.google.android.gms.internal.ads;

public final class xl extends Exception {
    public final ml format;

    public xl(ml format) {
        super("Unhandled input format: " + format);
        this.format = format;
    }
}
