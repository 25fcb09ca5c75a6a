/*
 * Implements MSL's Url for one fixed URL and opens each connection through the platform's network
 * provider with the configured request headers, tag and annotations. openConnection records each
 * connection and returns a ConnectionStream. Once that stream's input is read, the connection is
 * registered by the stream's hash code, so getHeaders can look up its response headers and pass
 * them to the optional listener. flushAll flushes every connection opened so far.
 */
package com.netflix.msl.client.a;

import com.netflix.msl.io.Url;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderCollector implements Url {
   /**
    * Holds every opened connection for flushAll and is guarded by synchronizing on the list
    * itself.
    */
   private final List<HttpConnection> connections;
   private final URL url;
   private final List<Object> annotations;
   // connections keyed by the hash code of their buffered input stream
   final Map<Integer, HttpConnection> connectionsById;
   /**
    * Passed unchanged to the network provider; it is null when the object is built through either
    * shorter constructor.
    */
   private final Object tag;
   private final Map<String, String> headers;
   private final com.netflix.msl.client.config.ClientHost context;
   private final HeadersListener listener;

   public HeaderCollector(com.netflix.msl.client.config.ClientHost context, HeadersListener listener, URL url, List<Object> annotations) {
      this(context, listener, url, null, annotations);
   }

   public HeaderCollector(com.netflix.msl.client.config.ClientHost context, HeadersListener listener, URL url, Map<String, String> headers, List<Object> annotations) {
      this(context, listener, url, headers, null, annotations);
   }

   public HeaderCollector(com.netflix.msl.client.config.ClientHost context, HeadersListener listener, URL url, Map<String, String> headers, Object tag, List<Object> annotations) {
      this.connections = new ArrayList<>();
      this.connectionsById = Collections.synchronizedMap(new HashMap<>());
      // A null URL is rejected here, so openConnection can call url.toString without a check.
      if (url == null) {
         throw new IllegalArgumentException("URL is null!");
      }
      this.context = context;
      this.url = url;
      this.headers = headers;
      this.tag = tag;
      this.annotations = annotations;
      this.listener = listener;
   }

   /**
    * The timeout value is discarded.
    */
   @Override
   public final void setTimeout(int timeout) {

   }

   /**
    * streamId is the hash code of a stream returned by ConnectionStream.getInputStream. An unknown
    * id, or one whose stream was never read, yields a new empty map and the listener is not
    * called.
    */
   public final Map<String, List<String>> getHeaders(int streamId) {
      HttpConnection connection = this.connectionsById.get(streamId);
      if (connection == null) {
         return new HashMap<>();
      }
      Map<String, List<String>> responseHeaders = connection.getHeaders();
      // The listener sees the headers before they are returned, and a null map from the connection
      // is passed through as is.
      if (this.listener != null) {
         this.listener.processHeaders(responseHeaders);
      }

      if (responseHeaders != null) {
         responseHeaders.size();
         for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            for (int index = 0; index < values.size(); ++index) {
               String value = values.get(index);
            }
         }
      }

      return responseHeaders;
   }

   @Override
   public final Url.Connection openConnection() throws IOException {
      // Each call creates a new connection with the same URL, headers, tag and annotations.
      // headers is null when the shorter constructors were used.
      HttpConnection connection = this.context.getNetworkProvider().createSimpleURLConnection(this.url.toString(), this.headers, this.tag, this.annotations);
      synchronized (this.connections) {
         this.connections.add(connection);
      }

      return new ConnectionStream(this, connection);
   }

   /**
    * The list lock is held while flushing, so a concurrent openConnection waits until every flush
    * finishes.
    */
   public final void flushAll() {
      synchronized (this.connections) {
         for (HttpConnection connection : this.connections) {
            connection.flush();
         }
      }
   }

   @Override
   public final String toString() {
      return "MslUrlHttpURLConnectionImpl{mUrl=" + this.url + ", mTag=" + this.tag + ", mAnnotations=" + this.annotations + '}';
   }
}
