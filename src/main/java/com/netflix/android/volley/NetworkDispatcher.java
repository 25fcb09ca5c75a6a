package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

/**
 * A named dispatcher thread; taking, performing and delivering requests is Volley's own
 * {@link com.android.volley.NetworkDispatcher}.
 */
public class NetworkDispatcher extends com.android.volley.NetworkDispatcher implements INetworkDispatcher
{
    @SuppressWarnings({"unchecked", "rawtypes"})
    public NetworkDispatcher(final BlockingQueue<Request> queue, final Network network, final Cache cache, final ResponseDelivery delivery, final String name) {
        super((BlockingQueue) queue, network, cache, delivery);
        setName(name);
    }
}
