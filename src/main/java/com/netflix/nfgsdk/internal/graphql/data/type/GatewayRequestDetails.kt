/*
 * Exposes a static Apollo descriptor for the GatewayRequestDetails object type, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GatewayRequestDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(name =
        "GatewayRequestDetails").build()
  }
}
