/*
 * Apollo calls fromJson while parsing and toJson while serializing, and both go through the
 * rawValue string. customScalarAdapters is ignored in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EventListener

/**
 * Converts EventListener to and from its raw JSON string.
 */
public object EventListenerAdapter : Adapter<EventListener> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EventListener {
    // A JSON null fails here with NullPointerException.
    val rawValue = reader.nextString()!!
    return EventListener.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventListener,
  ) {
    // Emits a bare string value, so the caller must already have written the field name.
    writer.value(value.rawValue)
  }
}
