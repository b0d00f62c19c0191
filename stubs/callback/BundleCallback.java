// Stand-in for the play-services callback interface that receives one Bundle.
package callback;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
