/*
 * Callback receiving a Url together with a response input stream.
 */
package com.netflix.msl.client.a;

import com.netflix.msl.io.Url;

import java.io.InputStream;

public interface StreamListener {
   void onStream(Url url, InputStream stream);
}
