/*
 * Defines the NGPSocial_Node interface type descriptor, shared through a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NodeInterfaceType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NGPSocial_Node").build()
  }
}
