/*
 * Describes NGPLinks_LinkNotFoundError as an ObjectType implementing NGPErrorOutcome, like the
 * sibling LinkError type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LinkNotFoundErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPLinks_LinkNotFoundError").interfaces(listOf(
        NGPErrorOutcome.type)).build()
  }
}
