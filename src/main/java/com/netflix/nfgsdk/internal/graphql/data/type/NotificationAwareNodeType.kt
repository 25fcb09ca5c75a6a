/*
 * Declares the Apollo InterfaceType descriptor for the GraphQL interface
 * NGPSocial_NotificationAwareNode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NotificationAwareNodeType {
  companion object {
    val type = InterfaceType.Builder(name = "NGPSocial_NotificationAwareNode").build()
  }
}
