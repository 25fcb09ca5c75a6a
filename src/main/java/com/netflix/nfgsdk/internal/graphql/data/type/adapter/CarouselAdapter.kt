/*
 * Serializes a carousel section capability input into GraphQL variable JSON. It writes only the
 * fields the caller set and hands the nested base object to
 * PinotCapabilitiesSectionBaseInput_InputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCarouselSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesSectionBaseInput_InputAdapter

/**
 * Writes PinotCapabilitiesCarouselSectionInput members into an object the caller has already opened. Only Present
 * fields produce a key; absent ones are left out.
 */
object CarouselAdapter : Adapter<PinotCapabilitiesCarouselSectionInput> {
    /**
     * Reading this type is not supported: every call throws IllegalStateException, and no instance
     * is ever built from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesCarouselSectionInput {
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set (Optional.Present) are written.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesCarouselSectionInput) {
        // The adapter chain runs outside in. present() unwraps the Optional.Present, then obj()
        // opens and closes braces around the base adapter's own fields, so the base becomes a
        // nested object.
        if (value.base is Optional.Present) {
            writer.name("base")
            PinotCapabilitiesSectionBaseInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
        }
        // Example: Present(true) yields "canHandleInfiniteScroll": true, while Absent leaves the
        // key out, so the server sees the field as unset rather than false.
        if (value.canHandleInfiniteScroll is Optional.Present) {
            writer.name("canHandleInfiniteScroll")
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleInfiniteScroll)
        }
    }
}
