/*
 * Exposes one ObjectType for the GraphQL object PinotAddToListButton, declared without any
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AddToListButtonType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotAddToListButton").build()
  }
}
