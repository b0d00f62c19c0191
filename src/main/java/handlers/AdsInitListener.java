/*
 * Receives the ads initialization callback and ignores the status string it is given.
 */
package handlers;

import ads.InitializationListener;

/** The compass screen's ads initialization listener; the screen needs nothing once the ads are ready. */
public final class AdsInitListener implements InitializationListener {

    @Override
    public final void onInitializationComplete(String status) {
    }
}
