/*
 * Extends UrlProvider with a lookup from a url string to a path string.
 */
package com.netflix.mediaclient.service.webclient;

public interface ExtendedUrlProvider extends UrlProvider {
    String getPath(String url);
}
