/*
 * Adapts one HttpConnection to MSL's Url.Connection and is created by
 * HeaderCollector.openConnection. The input stream is created on first use and registered in the
 * collector's connectionsById under its hash code. A later HeaderCollector.getHeaders call with
 * that stream's hash code can then find this connection's response headers.
 */
package com.netflix.msl.client.a;

import com.netflix.msl.io.Url;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ConnectionStream implements Url.Connection {
   final HeaderCollector collector;
   final HttpConnection connection;
   InputStream input;

   ConnectionStream(HeaderCollector collector, HttpConnection connection) {
      this.collector = collector;
      this.connection = connection;
      this.input = null;
   }

   @Override
   public InputStream getInputStream() throws IOException {
      // Caching the stream keeps one registered key per connection. Wrapping it again on each call
      // would register a new entry every time.
      if (this.input == null) {
         this.input = new BufferedInputStream(this.connection.openInputStream());
         // register the connection so its headers can be found from the stream later
         synchronized (this.collector.connectionsById) {
            this.collector.connectionsById.put(this.input.hashCode(), this.connection);
         }
      }

      return this.input;
   }

   @Override
   public OutputStream getOutputStream() throws IOException {
      // The output stream is not cached, so each call asks the connection again.
      return this.connection.openOutputStream();
   }
}
