package com.netflix.mediaclient.util

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * One shared instance, keyed by the standard CoroutineExceptionHandler key.
 */
private val handler: CoroutineExceptionHandler = ExceptionLoggingHandler(CoroutineExceptionHandler)

fun getCoroutineExceptionHandler(): CoroutineExceptionHandler =
    handler

/** The handler under the name the screens' view models take it by. */
object CoroutineErrorHandler {
    fun exceptionHandler(): CoroutineExceptionHandler = getCoroutineExceptionHandler()
}
