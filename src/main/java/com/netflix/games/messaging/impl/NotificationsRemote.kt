package com.netflix.games.messaging.impl

/**
 * The server side of push notifications, and the ways a call to it fails.
 */
internal interface NotificationsRemote {
    sealed interface RemoteError {
        /** The call threw [cause]. */
        data class Unexpected(val cause: Throwable) : RemoteError

        /** No answer in time. */
        data object Timeout : RemoteError

        /** The server answered with an error [code] and [message]. */
        data class ServerFailure(val code: Int, val message: String?) : RemoteError
    }
}
