package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineExceptionHandler

/** The screens' handler for exceptions not caught inside their coroutines: it logs them. */
object CoroutineErrorHandler {
    private val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("nf_coroutine", "CoroutineExceptionHandler caught exception $exception")
    }

    fun exceptionHandler(): CoroutineExceptionHandler = handler
}
