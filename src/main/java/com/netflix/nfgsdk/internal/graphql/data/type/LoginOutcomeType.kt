/*
 * Defines the LoginOutcome union over three members, one of them obtained by calling
 * LoginFailureTypes.loginFailureType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class LoginOutcomeType {
  public companion object {
    public val type: UnionType = UnionType("LoginOutcome",
        LoginSuccess.type, LoginFailureTypes.loginFailureType(),
        NGPSignupRequired.type)
  }
}
