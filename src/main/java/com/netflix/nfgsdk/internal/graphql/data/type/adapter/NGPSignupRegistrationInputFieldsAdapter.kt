/*
 * Serializes NGPSignupRegistrationInputFields into the fields of a JSON object for a GraphQL
 * request, and only writes, since fromJson throws. Each of email, password and consents is written
 * only when its Optional is Present, so an Absent field is left out of the object rather than sent
 * as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentAdapter

object NGPSignupRegistrationInputFieldsAdapter : Adapter<NGPSignupRegistrationInputFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSignupRegistrationInputFields {
    // Input types are only sent, never read from a response, so parsing is refused.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSignupRegistrationInputFields,
  ) {
    if (value.email is Optional.Present) {
      writer.name("email")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.email)
    }
    if (value.password is Optional.Present) {
      writer.name("password")
      // NullableStringAdapter lets Present(null) be written as JSON null, unlike email, whose
      // StringAdapter takes only a non-null string.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.password)
    }
    if (value.consents is Optional.Present) {
      writer.name("consents")
      ConsentAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.consents)
    }
  }
}
