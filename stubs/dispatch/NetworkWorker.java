// Stand-in for the ads library's HTTP network dispatcher: fetches requests, stores their answers, delivers the outcome.
package dispatch;

import com.google.android.gms.internal.ads.W3;
import com.google.android.gms.internal.ads.qn;

import delivery.CallbackHandler;
import network.TextRequest;

import java.io.IOException;
import java.util.concurrent.PriorityBlockingQueue;

public class NetworkWorker extends Thread {
    /** Set before an interrupt to end the worker. */
    public volatile boolean quit;
    private final PriorityBlockingQueue<TextRequest> networkQueue;
    private final qn network;
    private final W3 cache;
    private final CallbackHandler delivery;

    public NetworkWorker(PriorityBlockingQueue<TextRequest> networkQueue, qn network, W3 cache, CallbackHandler delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        // Nothing stops the queue when its screen goes; its threads must not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            TextRequest request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            try {
                W3.Entry entry = network.a(request);
                if (request.shouldCache) {
                    cache.put(request.url, entry);
                }
                delivery.postResponse(request, entry.body);
            } catch (IOException e) {
                delivery.postError(request, e);
            }
        }
    }
}
