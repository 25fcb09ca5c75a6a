/*
 * Converts NGPGuestTransferExperience to and from its raw JSON string: fromJson hands one string
 * token to fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience

object GuestTransferExperienceAdapter : Adapter<NGPGuestTransferExperience> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPGuestTransferExperience {
    // A JSON null fails the !! with NullPointerException before the conversion.
    val rawValue = reader.nextString()!!
    return NGPGuestTransferExperience.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPGuestTransferExperience,
  ) {
    // Writes the bare string with no key, and fromRawValue must be able to read it back.
    writer.value(value.rawValue)
  }
}
