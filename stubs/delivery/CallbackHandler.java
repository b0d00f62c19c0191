// Stand-in for the ads library's HTTP response delivery: hands answers and errors to their requests on the main thread.
package delivery;

import android.os.Handler;

import network.TextRequest;

public class CallbackHandler {
    private final Handler handler;

    public CallbackHandler(Handler handler) {
        this.handler = handler;
    }

    public void postResponse(TextRequest request, String response) {
        handler.post(() -> request.deliverResponse(response));
    }

    public void postError(TextRequest request, Exception error) {
        handler.post(() -> request.deliverError(error));
    }
}
