/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL object named
 * FeatureConfigurationUnavailable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FeatureConfigurationUnavailableType {
  companion object {
    val type = ObjectType.Builder(name = "FeatureConfigurationUnavailable").build()
  }
}
