package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Launch member of an access grant that starts an installed app (platform and app id).
 * NgpAccessChecker matches the launch's __typename against type.name.
 */
class NativeLaunchInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("NativeLaunchInfo").build()
  }
}
