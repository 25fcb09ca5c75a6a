/*
 * Writes NGPSignupAccountConfirmInputFields, whose only field is an optional list of consents,
 * into an object opened by the caller. Reading throws. When consents is Absent, the caller's
 * object stays empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentAdapter

object SignupAccountConfirmInputAdapter : Adapter<NGPSignupAccountConfirmInputFields> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NGPSignupAccountConfirmInputFields {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: NGPSignupAccountConfirmInputFields,
  ) {
    // Absent leaves out the key entirely, while Present(null) writes "consents": null.
    if (value.consents is Optional.Present) {
      writer.name("consents")
      // From the outside in: present() unwraps the Optional, nullable() allows a null list, and
      // list() writes the array. The inner nullable() allows null elements, and obj() wraps each
      // element in braces. Example: Present(listOf(a, null)) writes [{…a's fields…}, null].
      ConsentAdapter.obj().nullable().list().nullable().present()
          .toJson(writer, adapters, value.consents)
    }
  }
}
