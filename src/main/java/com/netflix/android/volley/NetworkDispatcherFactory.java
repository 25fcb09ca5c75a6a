package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

/** Makes the dispatchers a {@link RequestQueue} starts, one per thread of its pool. */
public abstract class NetworkDispatcherFactory
{
    public abstract INetworkDispatcher create(BlockingQueue<Request> queue, Network network, Cache cache, ResponseDelivery delivery, String name);
}
