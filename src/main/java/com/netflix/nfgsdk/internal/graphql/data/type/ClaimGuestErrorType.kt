/*
 * Exposes the Apollo ObjectType for schema type NGPPlayer_ClaimGuestError, built without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ClaimGuestErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayer_ClaimGuestError").build()
  }
}
