package com.netflix.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.netflix.android.volley.Network;

import java.io.IOException;
import java.util.Map;

/**
 * Performs requests over an HTTP stack; the work is Volley's own
 * {@link com.android.volley.toolbox.BasicNetwork}. While network speed control is on
 * ({@link #setControlNetworkSpeed}), response bodies are read through a {@link ControlledInputStream}.
 */
public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork implements Network
{
    private static volatile boolean controlNetworkSpeed;

    public BasicNetwork(final BaseHttpStack httpStack) {
        super(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(final com.android.volley.Request<?> request, final Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
                final HttpResponse response = httpStack.executeRequest(request, additionalHeaders);
                if (!controlNetworkSpeed || response.getContent() == null) {
                    return response;
                }
                return new HttpResponse(response.getStatusCode(), response.getHeaders(), response.getContentLength(), new ControlledInputStream(response.getContent()));
            }
        });
    }

    public static void setControlNetworkSpeed(final boolean control) {
        controlNetworkSpeed = control;
    }
}
