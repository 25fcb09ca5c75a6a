/*
 * Pairs a NetflixStatus with a payload. Factory methods build an OK result or failures whose data
 * is null, and the class compares by value.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

/**
 * Represents a response that contains a [status] and optional [data].
 */
internal class StatusWithData<T>(val status: NetflixStatus, val data: T) {
    companion object {
        fun <T> success(data: T) = StatusWithData(NetflixStatus(StatusCode.OK), data)
        /**
         * Failures are typed StatusWithData<T?> because their data is null. The message may itself
         * be null.
         */
        fun <T> failure(
            code: StatusCode,
            message: String? = null
        ) = StatusWithData<T?>(
            NetflixStatus(code).apply {
                setMessage(message)
            },
            null
        )

        fun <T> failureWithCause(
            code: StatusCode,
            message: String?,
            cause: Throwable?
        ) = StatusWithData<T?>(
            NetflixStatus(code).apply {
                setMessage(message)
                setCause(cause)
            },
            null
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusWithData<*>) return false
        if (status != other.status) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        val result = status.hashCode()
        // Matches equals: equal status and data give equal hashes, and null data counts as 0. For
        // example, a status hashing to 7 with null data yields 217.
        return 31 * result + (data?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Null data prints as "null" through Kotlin's nullable toString.
        val dataString: String = data.toString()
        return "NetflixStatusWithData(status=$status, data=$dataString)"
    }
}
