/*
 * Describes a schema object type that shares the same four interfaces as the banner-with-trailer
 * treatment. It is built once, and every read of type returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object IrmaTrailerWithAppIconEntityTreatmentType {
  private val objectType: ObjectType =
      ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment").interfaces(listOf<InterfaceType>(IrmaEntityTreatmentType.type,
          IrmaUnifiedEntityWrapperTypes.type, Node.type,
          PinotBaseEntityTreatment.type)).build()

  val type: ObjectType get() = objectType
}
