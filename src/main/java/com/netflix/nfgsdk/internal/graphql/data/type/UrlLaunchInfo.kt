package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Launch member of an access grant that opens the game from a url. NgpAccessChecker matches the
 * launch's __typename against type.name.
 */
class UrlLaunchInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("UrlLaunchInfo").build()
  }
}
