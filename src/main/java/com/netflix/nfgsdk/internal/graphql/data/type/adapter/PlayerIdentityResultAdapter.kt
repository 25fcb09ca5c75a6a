/*
 * Converts PlayerIdentityResult to and from its raw JSON string. It offers both the Adapter
 * methods and the write and read pair, which duplicate them step for step.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityResult

public object PlayerIdentityResultAdapter : Adapter<PlayerIdentityResult> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PlayerIdentityResult {
        // A JSON null fails at !! with NullPointerException. Any string is turned into a constant
        // by PlayerIdentityResult.fromRawValue.
        val rawValue = reader.nextString()!!
        return PlayerIdentityResult.fromRawValue(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerIdentityResult
    ) {
        // Writes rawValue, the text that fromJson expects to read back.
        writer.value(value.rawValue)
    }

    // Typed counterparts of toJson/fromJson.
    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PlayerIdentityResult) {
        writer.value(value.rawValue)
    }

    /**
     * Mirrors fromJson exactly, so any change to how the string is read must be made in both
     * places.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PlayerIdentityResult {
        val rawValue = reader.nextString()!!
        return PlayerIdentityResult.fromRawValue(rawValue)
    }
}
