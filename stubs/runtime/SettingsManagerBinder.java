// Stand-in for the ads library's settings manager binder: holds what it is given and reports when initialized.
package runtime;

import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.om;

public final class SettingsManagerBinder {
    public om initializationCallback;
    public Sa adapterCreator;
    public RequestSettingsParcel requestSettings;

    public void setInitializationCallback(om callback) {
        this.initializationCallback = callback;
    }

    public void setAdapterCreator(Sa creator) {
        this.adapterCreator = creator;
    }

    public void setRequestSettings(RequestSettingsParcel parcel) {
        this.requestSettings = parcel;
    }

    /** Initializes and reports to the callback. */
    public void initialize() {
        if (initializationCallback != null) {
            initializationCallback.a();
        }
    }
}
