/*
 * Checks that DelayedWorkTracker.TAG equals the exact log tag string, WM- prefix included.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedWorkTrackerTest {
    @Test
    public void tagCarriesTheWorkManagerPrefix() {
        assertEquals("WM-DelayedWorkTracker", DelayedWorkTracker.TAG);
    }
}
