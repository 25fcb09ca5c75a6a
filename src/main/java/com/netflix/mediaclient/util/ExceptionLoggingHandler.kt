/*
 * Coroutine exception handler that only logs each uncaught exception at error level; it neither
 * rethrows nor cancels anything.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs exceptions not caught inside coroutines. */
class ExceptionLoggingHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  /**
   * The context is ignored and only the exception's toString goes into the message, so no stack
   * trace is logged.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Log.e(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
  }
}
