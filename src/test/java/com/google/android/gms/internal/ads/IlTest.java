/*
 * Tests Il through Pcm16Stage, a subclass whose e accepts only formats with encoding 2 and which
 * logs each k call together with the field c, and each m call. The first test follows formats
 * through a, f and c(); the second follows buffers through j, i and g and the flag returned by
 * d().
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IlTest {
    /**
     * As the first test asserts, a returns ml.e for FLOAT and returns PCM16 itself for PCM16.
     */
    private static final ml PCM16 = new ml(44100, 2, 2);
    private static final ml FLOAT = new ml(44100, 2, 4);

    /** Takes 16-bit PCM as it is; any other encoding leaves it inactive. */
    static final class Pcm16Stage extends Il {
        final List<String> calls = new ArrayList<>();

        @Override
        public ml e(ml format) {
            return format.encoding == 2 ? format : ml.e;
        }

        @Override
        public void k() {
            calls.add("flush " + c);
        }

        @Override
        public void m() {
            calls.add("reset");
        }
    }

    @Test
    public void formatsStayPendingUntilFlushAndResetClearsThem() throws xl {
        Pcm16Stage stage = new Pcm16Stage();
        assertSame(ml.e, stage.a(FLOAT));
        assertFalse(stage.h());

        assertEquals(PCM16, stage.a(PCM16));
        assertTrue(stage.h());
        // Right after a, c still holds ml.e; only f moves the pending format into both b and c.
        assertSame(ml.e, stage.c);
        stage.f();
        assertEquals(PCM16, stage.b);
        assertEquals(PCM16, stage.c);

        stage.c();
        assertFalse(stage.h());
        assertSame(ml.e, stage.d);
        assertSame(ml.e, stage.b);
        assertSame(ml.e, stage.c);
        // The log requires that k ran with c already PCM16 both during f and during c(), and that
        // m came last.
        assertEquals(List.of("flush " + PCM16, "flush " + PCM16, "reset"), stage.calls);
    }

    @Test
    public void outputIsHandedOutOnceAndEndsOnlyAfterEndOfInputAndDrain() {
        Pcm16Stage stage = new Pcm16Stage();
        ByteBuffer out = stage.j(8);
        // The test expects j(4) to hand back the same buffer object as j(8).
        assertSame(out, stage.j(4));
        assertFalse(stage.d());

        stage.i();
        assertFalse(stage.d());
        // After i, d stays false until g has handed out the buffer once and then returned Bl.a; a
        // later f sets d back to false.
        assertSame(out, stage.g());
        assertSame(Bl.a, stage.g());
        assertTrue(stage.d());

        stage.f();
        assertFalse(stage.d());
    }
}
