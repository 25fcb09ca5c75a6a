/*
 * Describes the schema object NGPPlayerPrivacy_PlayerBlock for Apollo, listing NodeInterfaceType's
 * interface as the only one it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerPrivacy_PlayerBlock {
  companion object {
    /**
     * Describes NGPPlayerPrivacy_PlayerBlock, which implements a single interface.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerBlock").interfaces(listOf(NodeInterfaceType.type)).build()
  }
}
