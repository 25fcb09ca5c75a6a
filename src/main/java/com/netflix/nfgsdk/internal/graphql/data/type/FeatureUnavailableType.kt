/*
 * Holds the FeatureUnavailable GraphQL object type descriptor, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FeatureUnavailableType {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeatureUnavailable").build()
  }
}
