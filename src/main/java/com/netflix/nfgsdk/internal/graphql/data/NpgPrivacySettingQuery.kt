/*
 * Describes a GraphQL query that reads the current player's privacy settings and takes no
 * variables. Since the class has no properties, equality is defined by type alone, and
 * serializeVariables writes nothing. The response adapter turns the reply into Data, whose chain
 * runs NgpCurrentPlayer, then PrivacySettings, then a list of Setting entries, each with an id and
 * a SettingScope.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NpgPrivacySettingQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NpgPrivacySettingQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as PrivacySettingScope
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * A plain class with no properties, so equals and hashCode are written by hand.
 */
class NpgPrivacySettingQuery (
) : Query<NpgPrivacySettingQuery.Data> {

  /**
   * Every instance equals every other instance, because there is no state to compare.
   */
  override fun equals(other: Any?): Boolean = other is NpgPrivacySettingQuery

  /**
   * Hashing the class object gives all instances the same hash, which keeps hashCode consistent
   * with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "3ce76884-0a54-4b37-9314-b12c5479619c"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NpgPrivacySetting"

  override fun adapter(): Adapter<Data> = NpgPrivacySettingQuery_ResponseAdapter.CurrentPlayerAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(
    selections = NpgPrivacySettingQuerySelections.selections()
  ).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The operation has no variables.
  }

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data

  data class NgpCurrentPlayer(
    val privacySettings: PrivacySettings,
  )

  /**
   * Both the list and its elements may be null, so callers have to handle a missing list and null
   * entries.
   */
  data class PrivacySettings(
    val settings: List<Setting?>?,
  )

  data class Setting(
    val id: String,
    val scope: PrivacySettingScope,
  )

  companion object {
    /**
     * The query declares no variables, which matches the empty serializeVariables.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NpgPrivacySetting { ngpCurrentPlayer { privacySettings { settings { id scope } } } }"
  }
}
