/*
 * Sends a client logging payload over MSL to a logging URL that the platform's network provider
 * builds. send assembles the URL, a message context and a HeaderCollector that opens connections
 * through the platform and reports response headers to the HTTP client's listener. It then starts
 * the MSL request, passes the request to the inherited execute and releases it afterwards. The
 * returned ResponseData comes from execute unchanged.
 */
package com.netflix.msl.client.a;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.ClientRequestMessageContext;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.util.RequestUtils;
import com.netflix.msl.userauth.PrivateUserAuthenticationData;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class ClientLoggingRequest extends ClientRequest {
   public ClientLoggingRequest(ClientContext clientContext) {
      super(clientContext);
   }

   public final ResponseData send(byte[] payload, Map<String, String> headers, String identity, PrivateUserAuthenticationData authData, List<Object> annotations) throws IOException, MslException, MslErrorException {
      // auth is always false here, so logging messages are never marked non-replayable.
      Boolean auth = Boolean.FALSE;
      String fullLoggingPath = context.getPlatform().getNetworkProvider().getFullLoggingPath();
      String clientLoggingUri = context.getPlatform().getNetworkProvider().getClientLoggingUri(fullLoggingPath);
      URL url = new URL(clientLoggingUri);
      // The message carries the caller's user id and auth data and is always both encrypted and
      // integrity protected.
      ClientRequestMessageContext requestContext = ClientRequestMessageContext.builder().userAuthData(authData).payload(payload)
          .userId(identity).nonReplayable(auth).debugContext(context.getDebugContext()).encrypted(true).integrityProtected(true).build();
      ClientContext.Request request = new ClientContext.Request();
      ClientHost delegate = context.getPlatform();
      HeadersListener listener = context.getHttpClient();
      // The caller's headers become request headers on every connection this collector opens, and
      // the collector feeds response headers back to the HTTP client's listener.
      request.connection = new HeaderCollector(delegate, listener, url, headers, annotations);
      // request.connection must be set before this call because MSL control receives it as the Url
      // to open connections on. The future is stored on the same request object that execute and
      // release receive.
      request.future = context.getMslControl().request(context.getMslContext(), requestContext, request.connection);

      // The finally block releases the request whether sending returns or throws.
      try {
         return execute(request);
      } finally {
         RequestUtils.release(request);
      }
   }
}
