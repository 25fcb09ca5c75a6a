/*
 * Describes schema object NGPFriendship_RejectInvitationError; note the class name differs from
 * this schema name, which lookups use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RejectInvitationErrorType {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()

    val type: ObjectType get() = typeValue
  }
}
