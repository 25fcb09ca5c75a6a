/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object NGPSignupRegistrationMode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignupRegistrationModeType {
  companion object {
    val type = ObjectType.Builder(name = "NGPSignupRegistrationMode").build()
  }
}
