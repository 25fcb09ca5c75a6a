/*
 * Serializes LoginCredentials as GraphQL input JSON; only writing works, and fromJson throws on
 * any input. Keys go out in a fixed order, and countryCode is the one field whose presence is
 * checked.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials

/**
 * Writes the LoginCredentials fields into an object the caller has already opened. userLoginId and
 * password are non-null and always written.
 */
object CredentialsInputAdapter : Adapter<LoginCredentials> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LoginCredentials {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: LoginCredentials,
  ) {
    // Each name() call must come right before its value; writing a value first, or two names in a
    // row, breaks the key/value pairing in the writer.
    writer.name("userLoginId")
    StringAdapter.toJson(writer, adapters, value.userLoginId)

    writer.name("password")
    StringAdapter.toJson(writer, adapters, value.password)

    // Absent omits the key. Present(null) still writes "countryCode": null, because present()
    // unwraps the Optional and NullableStringAdapter writes the null.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer,
          adapters, value.countryCode)
    }
  }
}
