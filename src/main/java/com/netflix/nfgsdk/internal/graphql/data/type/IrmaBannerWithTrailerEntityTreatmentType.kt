/*
 * Describes a schema object type that implements four interfaces. Their types are read from
 * IrmaEntityTreatmentType, IrmaUnifiedEntityWrapperTypes, Node and PinotBaseEntityTreatment when
 * this object first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object IrmaBannerWithTrailerEntityTreatmentType {
  private val objectType: ObjectType =
      ObjectType.Builder("IrmaBannerWithTrailerEntityTreatment").interfaces(listOf<InterfaceType>(IrmaEntityTreatmentType.type,
          IrmaUnifiedEntityWrapperTypes.type, Node.type,
          PinotBaseEntityTreatment.type)).build()

  val type: ObjectType get() = objectType
}
