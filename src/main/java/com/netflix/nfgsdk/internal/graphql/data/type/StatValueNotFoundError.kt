/*
 * Declares this error object type by its schema name alone, with no interfaces set on the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type NGPStat_StatValueNotFoundError.
 */
public class StatValueNotFoundError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPStat_StatValueNotFoundError").build()
  }
}
