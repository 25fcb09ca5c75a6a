/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object NGPSignupOrderConfirmMode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignupOrderConfirmModeType {
  companion object {
    val type = ObjectType.Builder(name = "NGPSignupOrderConfirmMode").build()
  }
}
