/*
 * Builds a named Apollo ObjectType with no interfaces, created once and returned by every read of
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object NGPMessaging_FirebaseProjectInfoType {
  private val objectType: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseProjectInfo").build()

  val type: ObjectType get() = objectType
}
