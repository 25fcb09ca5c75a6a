/*
 * Scans response headers for device id and SSO tokens and hands them to the client config. Headers
 * arrive either directly through processHeaders, as a HeaderCollector listener, or through
 * onStream. onStream asks a HeaderCollector for the headers registered under the stream's hash
 * code.
 */
package com.netflix.msl.client.a;

import com.netflix.msl.io.Url;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class TokenHeaderListener implements HeadersListener, StreamListener {
   private final com.netflix.msl.client.config.MslClientConfig handler;

   public TokenHeaderListener(com.netflix.msl.client.config.MslClientConfig handler) {
      this.handler = handler;
   }

   @Override
   public final void processHeaders(Map<String, List<String>> headers) {
      if (headers == null) {
         return;
      }
      headers.size();
      for (String key : headers.keySet()) {
         List<String> values = headers.get(key);
         String joined;
         if (values == null) {
            joined = null;
         } else {
            // multiple values of one header are joined with ", "
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (String value : values) {
               if (first) {
                  first = false;
               } else {
                  builder.append(", ");
               }
               builder.append(value);
            }
            joined = builder.toString();
         }

         // Header names match case-insensitively, and a header's values ["a", "b"] arrive as "a,
         // b". A null value list skips both handlers, while an empty list passes "".
         if ("x-netflix-deviceidtoken".equalsIgnoreCase(key) && joined != null) {
            this.handler.setDeviceIdToken(joined);
         }
         if ("x-netflix-ssotoken".equalsIgnoreCase(key) && joined != null) {
            this.handler.onSsoTokenReceived(joined);
         }
      }
   }

   @Override
   public final void onStream(Url url, InputStream stream) {
      // Only a HeaderCollector can map a stream back to its headers, so null arguments and other
      // Url types are ignored. The stream must be the one returned by
      // ConnectionStream.getInputStream, because its hash code is the lookup key.
      if (url != null && stream != null && url instanceof HeaderCollector) {
         HeaderCollector collector = (HeaderCollector) url;
         this.processHeaders(collector.getHeaders(stream.hashCode()));
      }
   }
}
