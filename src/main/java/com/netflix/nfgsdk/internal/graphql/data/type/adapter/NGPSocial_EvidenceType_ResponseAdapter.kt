/*
 * Maps NGPSocial_EvidenceType to and from a JSON string: fromJson reads one string and passes it
 * to fromRawValue, and toJson writes the value's string property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_EvidenceType

object NGPSocial_EvidenceType_ResponseAdapter : Adapter<NGPSocial_EvidenceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSocial_EvidenceType {
    // A JSON null fails the !! with NullPointerException before fromRawValue is reached.
    val rawValue = reader.nextString()!!
    return NGPSocial_EvidenceType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSocial_EvidenceType,
  ) {
    writer.value(value.string)
  }
}
