/*
 * Maps the NGPSocialExperience enum to and from a bare JSON string, working in both directions,
 * unlike the input adapters beside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience

object SocialExperienceAdapter : Adapter<NGPSocialExperience> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSocialExperience {
    // The !! turns a null string into a NullPointerException instead of passing null on.
    val rawValue = reader.nextString()!!
    return NGPSocialExperience.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSocialExperience,
  ) {
    // Written as a bare string value, with no enclosing object.
    writer.value(value.rawValue)
  }
}
