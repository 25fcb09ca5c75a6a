/*
 * Reads and writes the click tracking fragment as a PinotButton. The reader first collects
 * __typename, and only when that type matches PinotHawkinsButton does it read the same JSON object
 * again through PinotHawkinsButtonImpl_ResponseAdapter to fill the details. Writing mirrors this:
 * it puts __typename and then any details' fields flat into one object, without opening or closing
 * that object, so the caller must supply the surrounding braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapters for the click tracking fragment.
 *
 * These know how to (de)serialize fields using the protocol of the GraphQL `server`, and map that data to the corresponding
 * Kotlin data classes.
 *
 */
object ClickTrackingAdapters {

    object ClickTrackingAdapter : Adapter<PinotButton> {
        const val FIELD_COUNT = 8
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Only __typename is collected, and the loop stops once selectName no longer reports that
         * name. A missing __typename ends in an IllegalStateException rather than a null type.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotButton {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            val resolvedTypename = typename ?: throw IllegalStateException("__typename was not found")
            var details: PinotHawkinsButton? = null

            // The details are only read when the type is a PinotHawkinsButton.
            if (possibleTypes("PinotHawkinsButton").evaluate(
                    adapters.falseVariables,
                    resolvedTypename,
                    adapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Moves the reader back to the start of the object so the details adapter sees
                // every field, including those the loop above passed over; without this the
                // details read would begin at the object's end.
                reader.rewind()
                details = PinotHawkinsButtonImpl_ResponseAdapter.PinotHawkinsButtonAdapter.read(reader, adapters)
            }

            return PinotButton(resolvedTypename, details)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotButton) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            // A null pinotHawkinsButton writes only __typename, so a type that is not
            // PinotHawkinsButton round-trips to null details again.
            if (value.pinotHawkinsButton != null) {
                PinotHawkinsButtonImpl_ResponseAdapter.PinotHawkinsButtonAdapter.write(writer, adapters, value.pinotHawkinsButton)
            }
        }
    }
}
