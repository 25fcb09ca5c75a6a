package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class AlertDialogAction {
  companion object {
    /**
     * Interface with no supertypes, built once and shared by callers.
     */
    val type: InterfaceType = InterfaceType.Builder("AlertDialogAction").build()

  }
}
