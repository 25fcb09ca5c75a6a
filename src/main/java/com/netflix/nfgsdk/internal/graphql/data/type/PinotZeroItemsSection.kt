/*
 * Builds the PinotZeroItemsSection object descriptor, declared as implementing both the Node and
 * PinotBaseSection interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotZeroItemsSection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotZeroItemsSection").interfaces(
          listOf(
            Node.type,
            PinotBaseSection.type,
          ),
        ).build()
  }
}
