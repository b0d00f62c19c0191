// Stand-in for the media library's audio-processing stage interface.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface Bl {
    /** The empty buffer a stage hands out when it has no output. */
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Configures the stage for an input format; returns the output format, or ml.e when inactive. */
    ml a(ml format) throws xl;

    /** Resets the stage. */
    void c();

    /** Whether the stage has ended: end of input was queued and all output was taken. */
    boolean d();

    /** Flushes the stage. */
    void f();

    /** Takes the pending output. */
    ByteBuffer g();

    /** Whether the stage is active. */
    boolean h();

    /** Queues the end of input. */
    void i();
}
