package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object CpuMetricsCollectorInitializer {
  object

   CompositeMetricsAdapter : Adapter<Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    // Decodes an Item whose onSuccess fragment is filled only for the concrete types listed below.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
      var __typename: String? = null
      var onSuccess: OnSuccess? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides whether the fragment applies, so an object without it cannot be
      // decoded.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The fragment is only present on these concrete types
      if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding replays the whole object, so ItemDetailsAdapter sees every field, including
        // those the name loop skipped. For other types, onSuccess stays null.
        reader.rewind()
        onSuccess =
            ItemDetailsAdapters.ItemDetailsAdapter.fromJson(reader, customScalarAdapters)
      }
      return Item(
        __typename = __typename,
        onSuccess = onSuccess
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When onSuccess is null, only __typename is written.
      val __onSuccess = value.onSuccess
      if (__onSuccess != null) {
        ItemDetailsAdapters.ItemDetailsAdapter.toJson(writer, customScalarAdapters, __onSuccess)
      }
    }
  }
}
