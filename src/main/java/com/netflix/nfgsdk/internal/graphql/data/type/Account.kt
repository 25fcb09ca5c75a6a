package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema object Account (`fragment accountFields on Account`, the `account` of
 * NGPSignupMembershipActiveMode). No document shows an interface of it.
 */
class Account {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Account").build()
  }
}
