/*
 * Builds a named Apollo ObjectType with no interfaces, created once when this object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object NGPVendPlayerAuthorizationCodeSuccessType {
  private val objectType: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeSuccess").build()

  val type: ObjectType get() = objectType

  /**
   * Ref.type() hands back the same instance as type, but through a function call.
   */
  object Ref {
    fun type(): ObjectType = NGPVendPlayerAuthorizationCodeSuccessType.type
  }
}
