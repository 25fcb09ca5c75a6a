/*
 * Declares the age gate object type by its schema name, with no interfaces attached.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type NGPPlayerAgeGate.
 */
public class NgpPlayerAgeGate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerAgeGate").build()
  }
}
