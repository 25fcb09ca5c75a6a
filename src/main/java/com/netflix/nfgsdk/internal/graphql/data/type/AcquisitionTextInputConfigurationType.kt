/*
 * Builds a named Apollo ObjectType with no interfaces and exposes it through a read-only getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AcquisitionTextInputConfigurationType {
  private val objectType: ObjectType = ObjectType.Builder("AcquisitionTextInputConfiguration").build()

  val type: ObjectType get() = objectType
}
