package com.netflix.msl.client.a;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class MetricsRequest extends toString {
   public MetricsRequest(com.netflix.msl.client.equals clientContext) {
      super(clientContext);
   }

   /**
    * Posts the payload to the client logging URI, which is derived from the network provider's
    * full logging path.
    */
   public final ResponseData send(byte[] payload, Map<String, String> headers, String identity, com.netflix.msl.j.putMetric authData, List<Object> annotations) throws IOException, MslException, MslErrorException {
      // The request context is always built with auth set to false.
      Boolean auth = Boolean.FALSE;
      String fullLoggingPath = putMetric_3.SystemMetricsLoggerDelegate().getNetworkProvider().getFullLoggingPath();
      String clientLoggingUri = putMetric_3.SystemMetricsLoggerDelegate().getNetworkProvider().getClientLoggingUri(fullLoggingPath);
      URL url = new URL(clientLoggingUri);
      com.netflix.msl.client.isValid requestContext = com.netflix.msl.client.isValid.equals().getMetric(authData).CompositeMetrics(putMetric_3).diff(payload)
          .diff(identity).CompositeMetrics(auth).CompositeMetrics(putMetric_3.SystemMetrics()).getMetric(true).set(true).CompositeMetrics();
      com.netflix.msl.client.equals.putMetric request = new com.netflix.msl.client.equals.putMetric();
      com.netflix.msl.client.d.isValid delegate = putMetric_3.SystemMetricsLoggerDelegate();
      HeadersListener listener = putMetric_3.wtf();
      // The collector carries the caller's headers and annotations onto every connection it opens.
      request.set = new HeaderCollector(delegate, listener, url, headers, annotations);
      com.netflix.msl.client.a.CompositeMetrics = putMetric_3.Utilities().diff(putMetric_3.getLatestDiff(), requestContext, request.set);

      // The finally block passes the request to getMetric.diff whether sending returns or throws.
      try {
         return this.putMetric(request);
      } finally {
         com.netflix.msl.client.i.getMetric.diff(request);
      }
   }
}
