/*
 * Writes NGPSignupOptions into an object the caller opened, using three optional string fields in
 * a fixed order: iTunesIdentifier, locale, storeCountry. Each field is checked on its own, so a
 * key appears only if its value is Present. fromJson throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions

object StoreInfoAdapter : Adapter<NGPSignupOptions> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NGPSignupOptions {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
      value: NGPSignupOptions) {
    // Absent skips the key. Present(null) writes an explicit null.
    if (value.iTunesIdentifier is Optional.Present) {
      writer.name("iTunesIdentifier")
      NullableStringAdapter.present().toJson(writer,
          adapters,
          value.iTunesIdentifier)
    }

    // Example: if iTunesIdentifier is Absent and locale is Present("en"), output begins with
    // "locale": "en".
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.present().toJson(writer,
          adapters, value.locale)
    }

    // This is the last key, so nothing comes after it, and the caller closes the object.
    if (value.storeCountry is Optional.Present) {
      writer.name("storeCountry")
      NullableStringAdapter.present().toJson(writer,
          adapters, value.storeCountry)
    }
  }
}
