/*
 * Lets the Apollo GraphQL runtime read and write TokenScope as a JSON string. fromJson resolves
 * the string it reads through TokenScope.Companion.safeValueOf. toJson and writeRawValue both emit
 * the value's rawValue, so either can be used for output.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

public object ParentalGateResultAdapter : Adapter<TokenScope> {
  /**
   * A JSON null here throws a NullPointerException from the !!, so safeValueOf only ever gets a
   * non-null string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TokenScope = TokenScope.Companion.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenScope,
  ) {
    writer.value(value.rawValue)
  }

  // Static form of toJson.
  @JvmStatic
  public fun writeRawValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenScope,
  ) {
    // Writes the same rawValue string as toJson. @JvmStatic lets Java code call this without going
    // through the object instance.
    writer.value(value.rawValue)
  }
}
