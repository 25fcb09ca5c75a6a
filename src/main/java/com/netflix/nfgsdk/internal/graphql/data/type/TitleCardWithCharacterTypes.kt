/*
 * Builds the Apollo ObjectType for PinotTitleCardWithCharacterEntityTreatment and lists the four
 * interfaces it implements; their type definitions are read when this companion object
 * initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TitleCardWithCharacterTypes {
  companion object {
    private val titleCardWithCharacterDefinition =
        ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment").interfaces(listOf(
          PinotBaseEntityTreatment.type,
          PinotCalloutsEntityContainerType.type,
          PinotContentMetadataContainer.type,
          PinotUnifiedEntityContainer.type
        )).build()

    val type: ObjectType get() = titleCardWithCharacterDefinition
  }
}
