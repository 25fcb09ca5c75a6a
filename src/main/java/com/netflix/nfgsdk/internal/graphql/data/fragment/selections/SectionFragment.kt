/*
 * Describes the selection set for a polymorphic section. It first lists fields that apply to every
 * section type. It then adds per-type fragments, chosen by __typename, that reuse selection lists
 * from other objects in this package. A nested polymorphic sectionTreatment is resolved the same
 * way. Leaf lists are declared first because the larger lists below read them during
 * initialization. selections() returns the same fullSelections instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntitiesFieldSelections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityLoggingData
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionTreatment

object SectionFragment {
  /**
   * This is the sub-selection for loggingData. Both trackId and feature are nullable.
   */
  private val trackFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trackId",
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "feature",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This is used under sectionTreatment, where __typename comes first so the right fragment can be
   * picked. For example, a PinotBillboardSectionTreatment matches only the last fragment and picks
   * up IdField.selections. The standard and billboard treatments both point at IdField.selections,
   * so editing that list changes both.
   */
  private val sectionTreatmentFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotStandardSectionTreatment",
      possibleTypes = listOf("PinotStandardSectionTreatment")
    ).selections(
      selections = IdField.selections
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotMultiHeadlineSectionTreatment",
      possibleTypes = listOf("PinotMultiHeadlineSectionTreatment")
    ).selections(
      selections = HeadlineBannerSelections.root()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotBillboardSectionTreatment",
      possibleTypes = listOf("PinotBillboardSectionTreatment")
    ).selections(
      selections = IdField.selections
    ).build()
  )

  /**
   * id and sectionId are required non-null IDs. version, loggingData, displayString and
   * sectionTreatment may be null. Each of the five fragments names one possible type equal to its
   * condition, so a section matches at most one fragment. A type outside those five gets only the
   * common fields.
   */
  private val fullSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "sectionId",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "loggingData",
      type = PinotEntityLoggingData.type
    ).selections(
      selections = trackFields
    ).build(), 
    CompiledField.Builder(
      name = "displayString",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "sectionTreatment",
      type = PinotSectionTreatment.type
    ).selections(
      selections = sectionTreatmentFragments
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotZeroItemsSection",
      possibleTypes = listOf("PinotZeroItemsSection")
    ).selections(
      selections = IdField.selections
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotSingleItemSection",
      possibleTypes = listOf("PinotSingleItemSection")
    ).selections(
      selections = EntitySelections.selections
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotCarouselSection",
      possibleTypes = listOf("PinotCarouselSection")
    ).selections(
      selections = PinotEntitiesSelections.root()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotGallerySection",
      possibleTypes = listOf("PinotGallerySection")
    ).selections(
      selections = SectionEntitiesSelections.getSelections()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PinotListSection",
      possibleTypes = listOf("PinotListSection")
    ).selections(
      selections = EntitiesFieldSelections.entitiesFields
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = fullSelections
}
