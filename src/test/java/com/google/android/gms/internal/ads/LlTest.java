/*
 * Checks that q on an ll built around a pl holding a counter's increment runs that increment
 * exactly once.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LlTest {
    @Test
    public void relaysQToTheHeldCallback() {
        AtomicInteger calls = new AtomicInteger();
        new ll(new pl(calls::incrementAndGet)).q();
        assertEquals(1, calls.get());
    }
}
