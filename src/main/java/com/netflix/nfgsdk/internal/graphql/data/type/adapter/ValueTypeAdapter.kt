/*
 * Maps ValueType to and from its raw string form in GraphQL JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ValueType

object ValueTypeAdapter : Adapter<ValueType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueType {
        // The !! throws on a JSON null instead of returning a ValueType.
        val string = reader.nextString()!!

        return ValueType.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueType) {
        // Writes rawValue, the string that fromRawValue reads back when parsing.
        writer.value(value.rawValue)
    }

}
