package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ErrorOutcome {
  companion object {
    /**
     * Error types listing this interface are matched by fragments on ErrorOutcome.
     */
    val type = InterfaceType.Builder(name = "ErrorOutcome").build()
  }
}
