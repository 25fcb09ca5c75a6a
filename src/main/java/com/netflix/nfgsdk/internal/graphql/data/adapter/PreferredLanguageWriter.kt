/*
 * Writes the preferred-language mutation's variable as one "preferredLanguage" string entry,
 * emitting only a name and value, so the caller must already have opened the enclosing variables
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

import java.io.IOException

object PreferredLanguageWriter {
  @JvmStatic
  @Throws(IOException::class)
  fun write(
    writer: JsonWriter,
    `value`: SavePreferredLanguageMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("preferredLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguage)
  }
}
