package com.netflix.android.volley;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * A named request queue whose dispatcher threads come from a {@link NetworkDispatcherFactory}.
 * Every added request goes to the network queue (the fork's queues run without a cache
 * dispatcher); sequencing, finishing and listeners are Volley's own {@link com.android.volley.RequestQueue}.
 */
public class RequestQueue extends com.android.volley.RequestQueue
{
    private final BlockingQueue<com.android.volley.Request<?>> networkQueue = new PriorityBlockingQueue<>();
    /** The added requests not yet finished, which cancelAll walks (the base's own set never sees them). */
    private final Set<com.android.volley.Request<?>> currentRequests = new HashSet<>();
    private final Cache cache;
    private final Network network;
    private final ResponseDelivery delivery;
    private final String name;
    private final NetworkDispatcherFactory dispatcherFactory;
    private final INetworkDispatcher[] dispatchers;

    public RequestQueue(final Cache cache, final Network network, final int threadPoolSize, final ResponseDelivery delivery, final String name, final NetworkDispatcherFactory dispatcherFactory) {
        super(cache, network, threadPoolSize, delivery);
        this.cache = cache;
        this.network = network;
        this.delivery = delivery;
        this.name = name;
        this.dispatcherFactory = dispatcherFactory;
        this.dispatchers = new INetworkDispatcher[threadPoolSize];
        addRequestFinishedListener(request -> {
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
        });
    }

    /** Stops any running dispatchers, then starts a new one per pool thread from the factory. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void start() {
        stop();
        for (int i = 0; i < dispatchers.length; i++) {
            final INetworkDispatcher dispatcher = dispatcherFactory.create((BlockingQueue) networkQueue, network, cache, delivery, name);
            dispatchers[i] = dispatcher;
            dispatcher.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (int i = 0; i < dispatchers.length; i++) {
            if (dispatchers[i] != null) {
                dispatchers[i].quit();
                dispatchers[i] = null;
            }
        }
    }

    @Override
    public <T> com.android.volley.Request<T> add(final com.android.volley.Request<T> request) {
        request.setRequestQueue(this);
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");
        networkQueue.add(request);
        return request;
    }

    @Override
    public void cancelAll(final RequestFilter filter) {
        synchronized (currentRequests) {
            for (final com.android.volley.Request<?> request : currentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }
}
