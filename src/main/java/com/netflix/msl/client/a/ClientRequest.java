package com.netflix.msl.client.a;

import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.ClientRequestMessageContext;
import com.netflix.msl.client.util.RequestUtils;
import com.netflix.msl.userauth.PrivateUserAuthenticationData;
import com.netflix.msl.util.MslContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * A request the client sends on its own (appboot, logging, ping) with the parts of its client
 * context: the MSL control and context, the host platform and the listener of response headers.
 */
public abstract class ClientRequest {
    protected final ClientContext context;

    protected ClientRequest(final ClientContext context) {
        this.context = context;
    }

    /** Reads the whole response of a sent request, with the headers of its connection. */
    protected final ResponseData execute(final ClientContext.Request request) throws IOException {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        for (int n; (n = request.future.read(buffer)) > 0; ) body.write(buffer, 0, n);
        return new ResponseData(body.toByteArray(), request.connection.getHeaders(request.future.hashCode()));
    }

    /**
     * Sends the payload to the URL as the given user, with the MSL context given, and reads the
     * whole response; the tag goes with every connection the request opens.
     */
    protected final ResponseData send(final String url, final byte[] payload, final MslContext mslContext, final String userId,
            final PrivateUserAuthenticationData userAuthData, final Boolean nonReplayable, final Object tag,
            final List<Object> annotations) throws IOException {
        final ClientRequestMessageContext messageContext = ClientRequestMessageContext.builder()
                .userAuthData(userAuthData)
                .payload(payload)
                .userId(userId)
                .nonReplayable(nonReplayable)
                .debugContext(context.getDebugContext())
                .encrypted(true)
                .integrityProtected(true)
                .build();
        final ClientContext.Request request = new ClientContext.Request();
        try {
            request.connection = new HeaderCollector(context.getPlatform(), context.getHttpClient(), new URL(url), null, tag, annotations);
            request.future = context.getMslControl().request(mslContext, messageContext, request.connection);
            return execute(request);
        } finally {
            RequestUtils.release(request);
        }
    }
}
