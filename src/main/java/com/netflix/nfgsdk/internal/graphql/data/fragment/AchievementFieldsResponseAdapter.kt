/*
 * Converts AchievementDefinition values to and from GraphQL response JSON. fromJson walks the
 * object's keys with selectName against RESPONSE_NAMES and stores each recognised value in a
 * local. It then checks the three non-null string fields and builds the result. toJson emits all
 * seven keys in the same order. Neither method opens or closes the JSON object, so the caller must
 * position the reader or writer inside one first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AchievementFieldsResponseAdapter {
  /**
   * Reads and writes AchievementDefinition as a flat JSON object keyed by the names in RESPONSE_NAMES.
   */
  object AchievementFieldsAdapter : Adapter<AchievementDefinition> {
    /**
     * Locals start as null, so an absent key leaves its optional property null, and a key seen
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition {
      var _reader = reader
      var _customScalarAdapters = customScalarAdapters
      var title: String? = null
      var lockedDescription: String? = null
      var lockedIconUrl: Any? = null
      var unlockedDescription: String? = null
      var unlockedIconUrl: Any? = null
      var createdAt: Any? = null
      var lockedSortOrder: Int? = null
      while (true) {
        // Each branch number is the key's index in RESPONSE_NAMES; any other result, such as when
        // no listed name comes next, ends the loop.
        when (_reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            title = StringAdapter.fromJson(_reader, _customScalarAdapters)
          }
          1 -> {
            lockedDescription = StringAdapter.fromJson(_reader, _customScalarAdapters)
          }
          2 -> {
            // Icon URLs and createdAt are read as untyped Any? values through NullableAnyAdapter,
            // so a JSON null becomes null rather than an error.
            lockedIconUrl = NullableAnyAdapter.fromJson(_reader, _customScalarAdapters)
          }
          3 -> {
            unlockedDescription = StringAdapter.fromJson(_reader, _customScalarAdapters)
          }
          4 -> {
            unlockedIconUrl = NullableAnyAdapter.fromJson(_reader, _customScalarAdapters)
          }
          5 -> {
            createdAt = NullableAnyAdapter.fromJson(_reader, _customScalarAdapters)
          }
          6 -> {
            lockedSortOrder = NullableIntAdapter.fromJson(_reader, _customScalarAdapters)
          }
          else -> break
        }
      }
      // Required fields must have been present in the response
      title = title ?: missingField(_reader, "title")
      lockedDescription = lockedDescription ?: missingField(_reader, "lockedDescription")
      unlockedDescription = unlockedDescription ?: missingField(_reader, "unlockedDescription")
      return AchievementDefinition(
      title = title,      lockedDescription = lockedDescription,      lockedIconUrl = lockedIconUrl,      unlockedDescription = unlockedDescription,      unlockedIconUrl = unlockedIconUrl,      createdAt = createdAt,      lockedSortOrder = lockedSortOrder    )
    }
    /**
     * Writes every property in RESPONSE_NAMES order, nulls included; for example, a definition
     * with no lockedSortOrder still produces the lockedSortOrder key with a null value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinition) {
      var _writer = writer
      var _customScalarAdapters = customScalarAdapters
      var _value = value
      _writer.name("title")
      StringAdapter.toJson(_writer, _customScalarAdapters, _value.title)
      _writer.name("lockedDescription")
      StringAdapter.toJson(_writer, _customScalarAdapters, _value.lockedDescription)
      _writer.name("lockedIconUrl")
      NullableAnyAdapter.toJson(_writer, _customScalarAdapters, _value.lockedIconUrl)
      _writer.name("unlockedDescription")
      StringAdapter.toJson(_writer, _customScalarAdapters, _value.unlockedDescription)
      _writer.name("unlockedIconUrl")
      NullableAnyAdapter.toJson(_writer, _customScalarAdapters, _value.unlockedIconUrl)
      _writer.name("createdAt")
      NullableAnyAdapter.toJson(_writer, _customScalarAdapters, _value.createdAt)
      _writer.name("lockedSortOrder")
      NullableIntAdapter.toJson(_writer, _customScalarAdapters, _value.lockedSortOrder)
    }
    /**
     * Order here is the contract with fromJson's branches: "createdAt" sits at index 5 and so is
     * handled by branch 5. Reordering the list without the branches would store values in the
     * wrong properties.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title",
"lockedDescription",
"lockedIconUrl",
"unlockedDescription",
"unlockedIconUrl",
"createdAt",
"lockedSortOrder")
  }
}
