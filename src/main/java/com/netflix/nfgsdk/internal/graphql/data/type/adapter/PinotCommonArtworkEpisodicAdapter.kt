/*
 * Writes the episodic artwork treatment input. It adds base to the caller's open object only when
 * that Optional is Present, and it throws IllegalStateException on reads.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput

/**
 * Writes only the fields of PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput; the caller must have begun the enclosing JSON object.
 */
public object PinotCommonArtworkEpisodicAdapter : Adapter<PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput {
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput
    ) {
        // The wrapper chain runs outside in: present() unwraps the Optional, nullable() writes
        // JSON null for null, and obj() brackets BaseInputAdapter's output in braces.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
