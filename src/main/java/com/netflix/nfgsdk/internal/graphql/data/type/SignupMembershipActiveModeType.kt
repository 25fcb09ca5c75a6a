/*
 * Describes the GraphQL object NGPSignupMembershipActiveMode as an ObjectType with no interfaces.
 * SignupModeUnionType lists it as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SignupMembershipActiveModeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSignupMembershipActiveMode").build()
  }
}
