/*
 * Defines the GraphQL union NGPSignupMode, whose six possible members are the signup mode object
 * types passed to UnionType, including SignupMembershipActiveModeType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SignupModeUnionType {
  public companion object {
    public val type: UnionType = UnionType("NGPSignupMode",
        SignupAccountConfirmModeType.type, NGPSignupCopyLinkModeType.type, NGPSignupReturningAccountMode.type,
        SignupMembershipActiveModeType.type, SignupOrderConfirmModeType.type,
        SignupRegistrationModeType.type)
  }
}
