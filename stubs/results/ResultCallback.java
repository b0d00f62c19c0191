// Stand-in for androidx.activity.result's ActivityResultCallback.
package results;

public interface ResultCallback {
    void onResult(Object result);
}
