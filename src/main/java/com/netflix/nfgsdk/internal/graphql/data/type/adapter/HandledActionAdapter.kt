package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationAction

/**
 * Reads and writes the enum PinotActionKind (NavigationAction) as its raw string; used for the
 * canHandleActions list of PinotCapabilitiesButtonBaseInput.
 */
object HandledActionAdapter : Adapter<NavigationAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationAction {
    val rawValue = reader.nextString()!!
    return NavigationAction.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NavigationAction,
  ) {
    writer.value(value.rawValue)
  }
}
