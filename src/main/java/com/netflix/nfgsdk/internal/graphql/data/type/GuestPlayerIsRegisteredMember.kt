/*
 * Declares this object type by schema name only; unlike NgpPlayer, its builder is given no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type NGPPlayer_GuestPlayerIsRegisteredMember.
 */
public class GuestPlayerIsRegisteredMember {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerIsRegisteredMember")
        .build()
  }
}
