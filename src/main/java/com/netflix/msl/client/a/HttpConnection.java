/*
 * Connection abstraction that ConnectionStream and HeaderCollector use for request and response
 * streams, flushing and response headers.
 */
package com.netflix.msl.client.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
   InputStream openInputStream() throws IOException;

   OutputStream openOutputStream() throws IOException;

   void flush();

   Map<String, List<String>> getHeaders();
}
