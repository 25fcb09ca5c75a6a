package com.netflix.games.social.ui


/** A request's state on a social screen: not sent, running, answered, or failed with its status. */
sealed class RequestState<out T> {
    object Idle : RequestState<Nothing>()
    object Loading : RequestState<Nothing>()
    object Pending : RequestState<Nothing>()
    object Refreshing : RequestState<Nothing>()
    data class Success<T>(val data: T) : RequestState<T>()
    data class Error(private val error: com.netflix.games.Error) : RequestState<Nothing>() {
        fun status(): com.netflix.games.Error = error
    }
}
