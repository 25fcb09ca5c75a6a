/*
 * Reads and writes LoginFailureCause as a bare JSON string: fromJson passes the next string to
 * fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause

object LoginFailureCauseAdapter : Adapter<LoginFailureCause> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause {
    // A JSON null fails the !! with NullPointerException, so fromJson never returns a null cause.
    val rawValue = reader.nextString()!!
    return LoginFailureCause.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginFailureCause,
  ) {
    writer.value(value.rawValue)
  }
}
