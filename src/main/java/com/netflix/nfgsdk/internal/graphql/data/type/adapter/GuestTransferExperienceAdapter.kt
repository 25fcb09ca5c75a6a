package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidAuthenticator

object GuestTransferExperienceAdapter : Adapter<AndroidAuthenticator> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidAuthenticator {
    val rawValue = reader.nextString()!!
    return AndroidAuthenticator.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidAuthenticator,
  ) {
    writer.value(value.rawValue)
  }
}
