package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The limits member of an access grant within its limits (the play token). NgpAccessChecker
 * matches the limits' __typename against type.name.
 */
class UrlLaunchInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLimits").build()
  }
}
