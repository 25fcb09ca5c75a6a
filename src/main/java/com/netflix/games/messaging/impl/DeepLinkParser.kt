package com.netflix.games.messaging.impl

import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/**
 * Deep link interface.
 */
public interface DeepLinkParser {

  /**
   * Resolves the [DeepLinkContext] of [url].
   */
  public suspend fun getDeepLinkContext(
    url: String
  ): NetflixResult<DeepLinkContext>

  /**
   * Creates a deep link URL from [config].
   */
  public suspend fun createDeepLink(
    config: DeepLinkConfig
  ): NetflixResult<URL>

  @Deprecated(
    "Replace with createDeepLink and getDeepLinkContext.",
    replaceWith = ReplaceWith("getDeepLinkContext")
  )
  /**
   * Returns Any, so callers must cast the result. The IDE replacement targets only
   * getDeepLinkContext, so code that built links should move to createDeepLink.
   */
  public fun parseDeepLink(
    path: String,
    encode: Boolean,
  ): Any

  /**
   * MalformedUrl keeps the rejected url text.
   */
  public sealed interface DeepLinkError {
    /**
     * Failure attempting to generate a valid deep link.
     */
    public data class MalformedUrl(val url: String) : DeepLinkError

    /**
     * System failure.
     */
    public data class System(val throwable: Throwable) : DeepLinkError
  }
}
