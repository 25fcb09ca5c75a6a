package com.netflix.msl.client;

import com.netflix.msl.client.a.HeaderCollector;
import com.netflix.msl.client.a.HeadersListener;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.config.MslClientConfig;
import com.netflix.msl.msg.MslControl;
import com.netflix.msl.util.MslContext;

import java.io.InputStream;

/**
 * What the client's own requests (appboot, logging, ping) share: the configuration, the host
 * platform, the MSL control and context they are sent with, the listener of response headers and
 * where the appboot trust store goes.
 */
public final class ClientContext {
    /** One request in flight: the connection it was sent on and the response stream. */
    public static final class Request {
        public HeaderCollector connection;
        public InputStream future;
    }

    private final MslClientConfig config;
    private final ClientHost platform;
    private final MslControl mslControl;
    private final MslContext mslContext;
    private final HeadersListener httpClient;
    private final TrustStoreCollector trustStoreCollector;
    private final com.netflix.msl.msg.MslContext debugContext;
    private final Object mslLogger;

    public ClientContext(MslClientConfig config, ClientHost platform, MslControl mslControl, MslContext mslContext,
            HeadersListener httpClient, TrustStoreCollector trustStoreCollector,
            com.netflix.msl.msg.MslContext debugContext, Object mslLogger) {
        this.config = config;
        this.platform = platform;
        this.mslControl = mslControl;
        this.mslContext = mslContext;
        this.httpClient = httpClient;
        this.trustStoreCollector = trustStoreCollector;
        this.debugContext = debugContext;
        this.mslLogger = mslLogger;
    }

    public MslClientConfig getConfig() {
        return config;
    }

    public ClientHost getPlatform() {
        return platform;
    }

    public MslControl getMslControl() {
        return mslControl;
    }

    public MslContext getMslContext() {
        return mslContext;
    }

    public HeadersListener getHttpClient() {
        return httpClient;
    }

    public TrustStoreCollector getTrustStoreCollector() {
        return trustStoreCollector;
    }

    public com.netflix.msl.msg.MslContext getDebugContext() {
        return debugContext;
    }

    public Object getMslLogger() {
        return mslLogger;
    }
}
