/*
 * Converts PlanFeatureIcon to and from a single JSON string. fromJson reads one string token and
 * hands it to safeValueOf, and toJson writes the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PlanFeatureIcon

/**
 * Maps the PlanFeatureIcon enum to and from its raw JSON string.
 */
public object PlanFeatureIconAdapter : Adapter<PlanFeatureIcon> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PlanFeatureIcon {
        // A JSON null makes the !! throw NullPointerException. A field that can be null must
        // therefore wrap this adapter with nullable().
        val rawValue = reader.nextString()!!
        return PlanFeatureIcon.safeValueOf(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlanFeatureIcon
    ) {
        // Writes a plain JSON string, with no key. The caller has already written any field name.
        writer.value(value.rawValue)
    }
}
