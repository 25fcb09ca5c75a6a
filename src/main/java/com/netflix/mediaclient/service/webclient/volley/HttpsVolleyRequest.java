package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.WebClientEndpointRegistry;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/**
 * A data request sent directly over HTTPS (not over MSL). The network agent hands it the agents and
 * the endpoint registry it needs before it joins the queue.
 */
public abstract class HttpsVolleyRequest<T> extends Request<T> implements NetflixDataRequest {
    protected DeviceAuthAgent deviceAuthAgent;
    protected LoggingAgent loggingAgent;
    protected UserAgent userAgent;
    protected WebClientEndpointRegistry apiEndpointRegistry;

    protected HttpsVolleyRequest(final int method, final String url) {
        super(method, url, null);
    }

    public void setDeviceAuthAgent(final DeviceAuthAgent deviceAuthAgent) {
        this.deviceAuthAgent = deviceAuthAgent;
    }

    public void setLoggingAgent(final LoggingAgent loggingAgent) {
        this.loggingAgent = loggingAgent;
    }

    public void setUserAgent(final UserAgent userAgent) {
        this.userAgent = userAgent;
    }

    public void setApiEndpointRegistry(final WebClientEndpointRegistry apiEndpointRegistry) {
        this.apiEndpointRegistry = apiEndpointRegistry;
    }
}
