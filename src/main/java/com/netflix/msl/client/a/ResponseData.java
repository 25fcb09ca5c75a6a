/*
 * Mutable holder that pairs a response body with its response headers, each name mapped to a list
 * of values.
 */
package com.netflix.msl.client.a;

import java.util.List;
import java.util.Map;

public class ResponseData {
   public Map<String, List<String>> headers;
   public byte[] data;

   public ResponseData(byte[] data, Map<String, List<String>> headers) {
      this.data = data;
      this.headers = headers;
   }
}
