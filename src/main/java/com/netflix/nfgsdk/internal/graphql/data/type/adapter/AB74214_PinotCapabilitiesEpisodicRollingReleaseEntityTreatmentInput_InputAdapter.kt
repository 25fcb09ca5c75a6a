/*
 * Serializes an episodic rolling-release treatment input into a GraphQL request and refuses to
 * read one back. toJson emits at most one key, and only when loggingSchema is Optional.Present.
 * Its fields land in a JSON object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput

/**
 * Writes the fields of AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput into a JSON object the caller has begun.
 */
public object AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput_InputAdapter : Adapter<AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput {
        // The error call throws IllegalStateException, so a value of this type can only be
        // written, never parsed.
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput
    ) {
        // The value of loggingSchema goes out under the key base. An Absent value writes no key at
        // all, which is not the same as writing null. present() unwraps the Optional, and obj()
        // puts BaseInputAdapter's fields between braces. There is no nullable() step in this
        // chain, so the unwrapped value goes to BaseInputAdapter as is.
        if (value.loggingSchema is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.loggingSchema)
        }
    }
}
