/*
 * Resolves URLs by type string, and offers a default URL with or without a type.
 */
package com.netflix.mediaclient.service.webclient;

import java.net.URL;

public interface UrlProvider {
    URL getUrl(String urlType);

    URL getDefaultUrl();

    URL getDefaultUrl(String urlType);
}
