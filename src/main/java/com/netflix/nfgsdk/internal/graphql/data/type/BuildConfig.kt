package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class BuildConfig {
  companion object {
    /**
     * Interface with no supertypes, built once and shared by callers.
     */
    private val type: InterfaceType = InterfaceType.Builder("AlertDialogAction").build()

    fun type(): InterfaceType = type
  }
}
