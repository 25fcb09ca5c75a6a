/*
 * Serialises NotificationSource as a plain JSON string in both directions; OnRequestStartedAdapter
 * also uses it, wrapped in nullable(), for the roundedCorners field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationSource

object NotificationSourceAdapter : Adapter<NotificationSource> {
  /**
   * A null from nextString fails at the !! with NullPointerException before fromRawValue runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationSource = NotificationSource.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationSource
  ) {
    // Writes rawValue, the string that fromRawValue in fromJson turns back into a value.
    writer.value(value.rawValue)
  }
}
