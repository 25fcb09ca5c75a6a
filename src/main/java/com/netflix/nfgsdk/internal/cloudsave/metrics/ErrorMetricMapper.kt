package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

/** A result's error as the metrics events carry it: its code and its name; null when there is none. */
object ErrorMetricMapper {
    fun failureDetail(error: Error?): String? = error?.code?.toString()

    fun failureCount(error: Error?): String? = error?.let { ErrorCodes.getErrorString(it.code) }
}
