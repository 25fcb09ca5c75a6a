/*
 * Describes the object type UPIHandleUnavailableError, with NGPErrorOutcome and UPIHandleError as
 * its interfaces. Their type values are read when this companion initializes, and type returns the
 * stored result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class HandleUnavailableErrorType {
    companion object {
        private val handleUnavailableErrorType: ObjectType = ObjectType.Builder(
            name = "UPIHandleUnavailableError"
            ).interfaces(listOf(
            NGPErrorOutcome.type, 
            UPIHandleError.type
        )).build()

        val type: ObjectType get() {
            return handleUnavailableErrorType
        }
    }
}
