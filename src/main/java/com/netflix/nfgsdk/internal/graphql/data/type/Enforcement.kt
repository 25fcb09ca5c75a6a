package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * An enforcement is any moderation action that is taken against a Player for violating Netflix terms of service.
 */
class Enforcement {
  companion object {
    /**
     * This interface type declares no super-interfaces of its own.
     */
    val type: InterfaceType = InterfaceType.Builder(name = "NGPEnforcement").build()
  }
}
