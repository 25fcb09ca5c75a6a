/*
 * Writes the players-social query's variables, imported under the alias UserIdsOperation, by
 * emitting its userIds as a single JSON string array. Only a name and value are written, so the
 * caller must already have opened the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery as UserIdsOperation

import java.io.IOException

object UserIdsWriter {
  @JvmStatic
  @Throws(IOException::class)
  fun write(
    writer: JsonWriter,
    `value`: UserIdsOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("userIds")
    // list() wraps StringAdapter so the elements are written in order inside brackets, for example
    // ["a","b"].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
