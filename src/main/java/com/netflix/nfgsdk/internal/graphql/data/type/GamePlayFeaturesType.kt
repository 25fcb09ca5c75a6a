/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object GamePlayFeatures.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamePlayFeaturesType {
  companion object {
    val type = ObjectType.Builder(name = "GamePlayFeatures").build()
  }
}
