package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * State holder for a data load.
 *
 * [Loading] and [Fail] can carry a previous value, [Success] holds the loaded value.
 */

sealed class Async<out T : Any?>(private val current: T?) {
    /**
     * Loading and Fail are typed as nullable, so invoke() may return null even when T is non-null.
     */
    data class Loading<T : Any?>(val value: T? = null) : Async<T>(value)
    data class Success<T : Any?>(val value: T) : Async<T>(value) {
        override operator fun invoke() = value
    }
    data class Fail<T : Any?>(val error: Throwable, val value: T? = null) : Async<T>(value)
    open operator fun invoke(): T? = current
    /**
     * invoke() on Uninitialized always returns null.
     */
    object Uninitialized : Async<Nothing>(null)
}
