/*
 * Declares the GraphQL object type NGPLocalizedString, which implements two interfaces, taken from
 * the LocalizedStringTypes and Node descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class NGPLocalizedStringType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPLocalizedString").interfaces(listOf<InterfaceType>(
      LocalizedStringTypes.type,
      Node.type
        )).build()
  }
}
