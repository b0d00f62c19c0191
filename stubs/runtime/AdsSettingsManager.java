// Stand-in for the ads library's settings manager: the global request configuration and the initialization state.
package runtime;

import android.content.Context;

import ads.InitializationListener;
import ads.RequestSettings;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingsManager {
    private static AdsSettingsManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** Listeners waiting for initialization to finish. */
    public final List<InitializationListener> listeners = new ArrayList<>();
    public SettingsManagerBinder manager;
    public RequestSettings requestConfiguration = new RequestSettings(-1, -1, null);

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    public String getInitializationStatus() {
        synchronized (lock) {
            return initialized ? "READY" : "NOT_READY";
        }
    }

    /** Creates the manager on first use. */
    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new SettingsManagerBinder();
        }
    }

    public void initializeOnCurrentThread(Context context) {
        manager.initialize();
    }

    /** Marks initialization finished and tells the waiting listeners (the manager's callback lands here). */
    public void onInitialized() {
        List<InitializationListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitializationListener listener : waiting) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }
}
