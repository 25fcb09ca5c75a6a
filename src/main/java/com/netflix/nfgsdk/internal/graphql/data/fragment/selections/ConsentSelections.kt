/*
 * Describes, as Apollo compiled selections, the fields read for a consent entry: its key and its
 * required and pre-checked flags as non-null scalars, plus an optional localized label. The
 * label's nested selection is built first from __typename and an inline fragment whose inner
 * fields come from LocalizedValueField, and consentFields then embeds it under the label field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LocalizedValueField

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes

/**
 * Compiled selections of a consent:
 *
 * consentKey
 * required
 * label
 * isPreChecked
 */
public object ConsentSelections {
  /**
   * __typename is selected so the concrete type can be matched against possibleTypes, and the
   * fragment's fields apply only when it is one of those nine names. This list is declared above
   * consentFields because object vals initialise top to bottom.
   */
  private val localizedStringSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(
        selections = LocalizedValueField.selections
      ).build()
  )

  @JvmStatic
  public val consentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "consentKey",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "required",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "label",
        type = LocalizedStringTypes.type
      ).selections(
        selections = localizedStringSelections
      ).build(),
      CompiledField.Builder(
        name = "isPreChecked",
        type = GraphQLBoolean.type.notNull()
      ).build()
  )
}
