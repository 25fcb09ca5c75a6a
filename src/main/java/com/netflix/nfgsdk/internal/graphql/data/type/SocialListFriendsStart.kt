package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SocialListFriendsStart {
  companion object {
    /**
     * Union with exactly one possible member type.
     */
    val type: UnionType = UnionType("PinotGamesSdkHomePage", ApiBase.type)
  }
}
