/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object NGPSignupAccountConfirmMode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignupAccountConfirmModeType {
  companion object {
    val type = ObjectType.Builder(name = "NGPSignupAccountConfirmMode").build()
  }
}
