package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.BaseStatus

/**
 * The outcome of one internal operation: its [status] (code, message, cause) and, on success, its
 * [value]. The Firebase messaging parts read it as OperationResult, Outcome and SdkResult.
 */
class Outcome<T> private constructor(val value: T?, val status: ResultStatus) {
    fun getOrNull(): T? = value

    fun status(): ResultStatus = status

    override fun toString(): String = "Outcome(${status.statusCode()}, ${status.message}, $value)"

    /** An operation's status code with its message and the exception that caused a failure. */
    class ResultStatus(code: StatusCode, private val text: String?, cause: Throwable?) : BaseStatus() {
        init {
            statusCode = code
            setCause(cause)
        }

        val isFailure: Boolean get() = !isSuccess()

        override fun getMessage(): String? = text

        override fun isReported(): Boolean = false

        fun message(): String? = text

        override fun toString(): String = "ResultStatus($statusCode, $text)"
    }

    companion object {
        fun <T> success(value: T): Outcome<T> = Outcome(value, ResultStatus(StatusCode.OK, null, null))

        fun <T> failure(code: StatusCode, message: String? = null): Outcome<T> = error(code, message, null)

        fun <T> error(code: StatusCode, message: String?, cause: Throwable?): Outcome<T> =
            Outcome(null, ResultStatus(code, message ?: cause?.message, cause))
    }
}

typealias OperationResult<T> = Outcome<T>

typealias SdkResult<T> = Outcome<T>
