package com.netflix.games.social.ui

import com.netflix.games.Error

/** A load's state: not started, running, done with its data, or failed with its error. */
sealed class LoadState<out T> {
    object Idle : LoadState<Nothing>()
    object Loading : LoadState<Nothing>()
    data class Success<T>(val data: T) : LoadState<T>()
    data class Failure(val error: Error) : LoadState<Nothing>()
}
