/*
 * Static descriptor for the object type whose schema name is NGPProgress_Snapshot, not the class
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NgpProgressSnapshot {
  companion object {
    val type: ObjectType = ObjectType.Builder(name =
        "NGPProgress_Snapshot").build()
  }
}
