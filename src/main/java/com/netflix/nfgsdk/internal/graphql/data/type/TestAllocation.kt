/*
 * Static Apollo descriptor for the TestAllocation object type, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TestAllocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TestAllocation").build()
  }
}
