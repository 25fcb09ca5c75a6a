package com.netflix.msl.client.network;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.RequestContext;
import com.netflix.msl.client.a.ClientRequest;
import com.netflix.msl.userauth.PrivateUserAuthenticationData;

import java.io.IOException;
import java.util.Collections;

/**
 * Sends one ESN migration message of the client to the MSL API URL: no payload, only the MSL
 * context (entity authentication) and the user with its authentication data. The answer is read
 * whole and dropped; the tokens it carries go to the context's store.
 */
public final class RequestSender extends ClientRequest {
    public RequestSender(final MslClient client) {
        super(client.getClientContext());
    }

    public void send(final RequestContext requestContext, final String userId, final PrivateUserAuthenticationData userAuthData) throws IOException {
        final String url = context.getPlatform().getNetworkProvider().getGroovyApiUri(context.getConfig().getEsn()).toExternalForm();
        send(url, null, requestContext, userId, userAuthData, null, null, Collections.emptyList());
    }
}
