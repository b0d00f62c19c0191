// Stand-in for the ads library's HTTP cache dispatcher: answers requests from the cache or passes them to the network.
package dispatch;

import com.google.android.gms.internal.ads.W3;

import delivery.CallbackHandler;
import network.TextRequest;

import java.util.concurrent.PriorityBlockingQueue;

public class CacheWorker extends Thread {
    /** Set before an interrupt to end the worker. */
    public volatile boolean quit;
    private final PriorityBlockingQueue<TextRequest> cacheQueue;
    private final PriorityBlockingQueue<TextRequest> networkQueue;
    private final W3 cache;
    private final CallbackHandler delivery;

    public CacheWorker(PriorityBlockingQueue<TextRequest> cacheQueue, PriorityBlockingQueue<TextRequest> networkQueue, W3 cache, CallbackHandler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        // Nothing stops the queue when its screen goes; its threads must not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        cache.initialize();
        while (true) {
            TextRequest request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            W3.Entry entry = cache.get(request.url);
            if (entry == null || entry.expires < System.currentTimeMillis()) {
                networkQueue.add(request);
            } else {
                delivery.postResponse(request, entry.body);
            }
        }
    }
}
