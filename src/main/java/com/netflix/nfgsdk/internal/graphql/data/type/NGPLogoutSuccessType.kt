/*
 * Builds a named Apollo ObjectType with no interfaces and exposes it through the type getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object NGPLogoutSuccessType {
  private val objectType: ObjectType = ObjectType.Builder("NGPLogoutSuccess").build()

  val type: ObjectType get() = objectType
}
