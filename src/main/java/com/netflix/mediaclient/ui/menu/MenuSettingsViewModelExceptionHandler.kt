package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MenuSettingsViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {

    /**
     * Exceptions go only to Log.set and are never rethrown, so they end here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.set(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
    }
}
