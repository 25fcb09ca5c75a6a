/*
 * Holds the Apollo definitions for the LoginFailure object and its supportsPasswordNotSet
 * argument, with Accessors forwarding to the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class LoginFailureTypes {
  companion object {
    /**
     * Here type is the supportsPasswordNotSet argument definition; the LoginFailure ObjectType
     * comes from loginFailureType().
     */
    val type = CompiledArgumentDefinition.Builder("supportsPasswordNotSet").build()

    private val loginFailureDefinition = ObjectType.Builder("LoginFailure").build()

    fun supportsPasswordNotSetArgument(): CompiledArgumentDefinition = type

    fun loginFailureType(): ObjectType = loginFailureDefinition
  }

  object Accessors {
    fun supportsPasswordNotSet(): CompiledArgumentDefinition = supportsPasswordNotSetArgument()

    /**
     * Read once, when Accessors is first initialised, so it is the same instance the companion
     * holds.
     */
    val loginFailure: ObjectType = loginFailureType()
  }
}
