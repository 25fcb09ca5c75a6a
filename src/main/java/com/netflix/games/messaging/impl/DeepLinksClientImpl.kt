/*
 * Forwards deep-link requests to the service, running each call as a coroutine on this scope's
 * context, which defaults to the IO dispatcher. createDeepLink and getDeepLinkContext then switch
 * to the main dispatcher before handing the result to the caller's callback. The deprecated
 * handleDeepLink path only logs its input and the outcome, and returns nothing to the caller.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.Callback
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of [DeepLinksApi].
 */
internal class DeepLinksClientImpl(
  private val service: DeepLinksService,
  private val settings: Logger,
  override val tag: String = TAG,
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Loggable, DeepLinksApi, CoroutineScope {

  /**
   * Loggable helpers such as logDebug and logFailure write through the Logger passed to the
   * constructor.
   */
  override val logger: Logger get() = settings

  @Deprecated(
    "Replace with createDeepLink and getDeepLinkContext.",
    ReplaceWith("getDeepLinkContext"),
  )
  override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
    // Fire-and-forget: the caller gets no result and no way to wait for completion.
    launch {
      doHandleDeepLink(deepLinkUrl, processedByGame)
    }
  }

  override fun createDeepLink(
    config: DeepLinkConfig,
    resultCallback: Callback<URL>,
  ) {
    launch {
      // The service call runs on this scope's context, off the main thread, before the switch
      // below.
      val result = logError(
        service.createDeepLink(config),
      )
      // Results are delivered on the main thread.
      withContext(Dispatchers.Main) {
        resultCallback.onResult(result)
      }
    }
  }

  override fun getDeepLinkContext(
    deepLinkUrl: String,
    resultCallback: Callback<DeepLinkContext>,
  ) {
    launch {
      val result = logError(
        service.getDeepLinkContext(deepLinkUrl),
      )
      // Results are delivered on the main thread.
      withContext(Dispatchers.Main) {
        resultCallback.onResult(result)
      }
    }
  }

  private suspend fun doHandleDeepLink(
    deepLinkUrl: String,
    processedByGame: Boolean,
  ) {
    logDebug(
      "doHandleDeepLink(" +
          "deepLinkUrl=$deepLinkUrl, " +
          "processedByGame=$processedByGame" +
          ")",
    )

    // The outcome is only logged; nothing is returned to the caller.
    val result = service.handleDeepLink(deepLinkUrl, processedByGame)

    logFailure(result)
  }

  companion object {
    private const val TAG = "DeepLinksClientImpl"
  }
}
