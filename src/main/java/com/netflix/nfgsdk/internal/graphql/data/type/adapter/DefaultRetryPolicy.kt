package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.HttpRequest

object DefaultRetryPolicy : Adapter<HttpRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HttpRequest = HttpRequest.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HttpRequest
    ) {
        writer.value(value.rawValue)
    }

    /**
     * Same conversion as fromJson, callable without the Adapter interface; a JSON null throws
     * NullPointerException at the !!.
     */
    fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HttpRequest = HttpRequest.fromRawValue(reader.nextString()!!)

    fun diff(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HttpRequest
    ) {
        // Mirrors toJson, so keep both writing rawValue or the two paths diverge.
        writer.value(value.rawValue)
    }
}
