/*
 * Callback receiving response headers, with each name mapped to its list of values.
 */
package com.netflix.msl.client.a;

import java.util.List;
import java.util.Map;

public interface HeadersListener {
   void processHeaders(Map<String, List<String>> headers);
}
