/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object named
 * AcquisitionLoginConfiguration.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionLoginConfigurationType {
  companion object {
    val type = ObjectType.Builder(name = "AcquisitionLoginConfiguration").build()
  }
}
