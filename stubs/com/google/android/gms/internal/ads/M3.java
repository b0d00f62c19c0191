// Stand-in for the ads library's HTTP request queue: the requests in flight, the cache and network queues its
// workers take them from, and the main-thread delivery.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import delivery.CallbackHandler;
import dispatch.NetworkWorker;
import network.TextRequest;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class M3 {
    /** Numbers the requests in the order they are added. */
    public final AtomicInteger a = new AtomicInteger();
    /** The requests added and not yet delivered. */
    public final HashSet<TextRequest> b = new HashSet<>();
    /** Requests waiting for the cache worker. */
    public final PriorityBlockingQueue<TextRequest> c = new PriorityBlockingQueue<>();
    /** Requests waiting for a network worker. */
    public final PriorityBlockingQueue<TextRequest> d_2 = new PriorityBlockingQueue<>();
    public final W3 g_2;
    public final qn h;
    public final CallbackHandler i = new CallbackHandler(new Handler(Looper.getMainLooper()));
    /** One slot per network worker. */
    public final NetworkWorker[] j = new NetworkWorker[4];
    /** The cache worker, once started. */
    public Thread k;

    public M3(W3 cache, qn network) {
        this.g_2 = cache;
        this.h = network;
    }

    /** Tells the queue's event listeners that a request was added; this app registers none. */
    public void a() {
    }

    /** Drops a delivered request from the requests in flight. */
    public void finish(TextRequest request) {
        synchronized (b) {
            b.remove(request);
        }
    }
}
