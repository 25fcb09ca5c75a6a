/*
 * Both suspending lookups take the deep link, an access token and a callback address string, and
 * wrap their answer in ApiResult: a DeepLinkContext or a URL.
 */
package com.netflix.games.messaging.deeplinks.data;

import com.netflix.games.ApiResult;
import com.netflix.games.messaging.deeplinks.DeepLinkContext;

import java.net.URL;

import kotlin.coroutines.Continuation;

/**
 * Loads the context and the URL for a deep link.
 */
public interface DeepLinkRepository {
    Object fetchContext(String deeplink, String accessToken, String callbackUri, Continuation<? super ApiResult<DeepLinkContext>> continuation);
    Object fetchUrl(String deeplink, String accessToken, String callbackUrl, Continuation<? super ApiResult<URL>> continuation);
}
