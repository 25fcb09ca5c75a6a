/*
 * Creates the network dispatchers a request queue runs its requests on. Each create call writes
 * the dispatcher name to the verbose log and returns a standard NetworkDispatcher bound to the
 * given queue, network, cache and delivery. The context and flag given to the constructor are only
 * stored.
 */
package com.netflix.mediaclient.net;

import android.content.Context;

import com.netflix.android.volley.Cache;
import com.netflix.android.volley.INetworkDispatcher;
import com.netflix.android.volley.Network;
import com.netflix.android.volley.NetworkDispatcher;
import com.netflix.android.volley.NetworkDispatcherFactory;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.ResponseDelivery;
import com.netflix.mediaclient.Log;

import java.util.concurrent.BlockingQueue;

public final class LoggingDispatcherFactory extends NetworkDispatcherFactory {
    private final Context context;
    private final boolean enabled;

    public LoggingDispatcherFactory(Context context, boolean enabled) {
        this.context = context;
        this.enabled = true;
    }

    @Override // com.netflix.android.volley.NetworkDispatcherFactory
    public final INetworkDispatcher create(BlockingQueue<Request> blockingQueue, Network network, Cache cache, ResponseDelivery responseDelivery, String name) {
        // The name appears in the nf_network log, which tells one dispatcher thread from another
        // when a queue starts several.
        Log.verbose("nf_network", "creating NetworkDispatcher thread for %s", name);
        return new NetworkDispatcher(blockingQueue, network, cache, responseDelivery, name);
    }
}
