package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema object descriptor whose name is below; it implements both listed interfaces.
 */
class PinotPostPlayCountdownTileEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "PinotPostPlayCountdownTileEntityTreatment"
    ).interfaces(listOf(
        PinotBaseEntityTreatment.type,
        PinotUnifiedEntityContainer.type,
      )).build()
  }
}
