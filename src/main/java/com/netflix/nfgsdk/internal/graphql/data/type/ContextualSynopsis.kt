/*
 * Holds a static Apollo schema descriptor for the ContextualSynopsis object type, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Custom object types
class ContextualSynopsis {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContextualSynopsis").build()
  }
}
