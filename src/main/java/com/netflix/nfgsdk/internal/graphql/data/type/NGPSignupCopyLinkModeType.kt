/*
 * Builds a named Apollo ObjectType with no interfaces, exposed read-only through the type getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object NGPSignupCopyLinkModeType {
  private val objectType: ObjectType = ObjectType.Builder("NGPSignupCopyLinkMode").build()

  val type: ObjectType get() = objectType
}
