/*
 * Writes a by-button capabilities input as a set of optional keys, one per button kind, each
 * holding a nested object written by that kind's own adapter. Every field follows the same three
 * steps: test the Optional, write the key, then pass the value through present(), nullable() and
 * obj(). Absent fields vanish, null fields become null, and the rest become braces around the
 * delegate's output. Reading is not supported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesPrePostPlayDefaultButtonInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotCapabilitiesTextWithChevronButtonInput_InputAdapter

object RequestDataAdapter : Adapter<PinotCapabilitiesByButtonInput> {
    /**
     * Throws on every call, so this adapter can only serialize.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesByButtonInput = throw IllegalStateException("Input type used in output position")
    /**
     * Key order follows the checks below; for example, with only pinotHawkins and pinotArtwork
     * Present the output holds "pinotHawkins" and then "ab67034_pinotArtwork".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesByButtonInput) {
        if (value.pinotPlayback is Optional.Present) {
            writer.name("pinotPlayback")
            // The nested fields come from the delegate's toJson inside obj(), so this method never
            // writes them itself.
            PinotCapabilitiesPlaybackButtonInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPlayback)
        }
        if (value.pinotAddToList is Optional.Present) {
            writer.name("pinotAddToList")
            AddToListAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotAddToList)
        }
        if (value.pinotTextWithChevron is Optional.Present) {
            writer.name("pinotTextWithChevron")
            PinotCapabilitiesTextWithChevronButtonInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTextWithChevron)
        }
        if (value.pinotPrePostPlayCountdown is Optional.Present) {
            writer.name("pinotPrePostPlayCountdown")
            // The countdown field is handed to DeviceAdapter, so its nested object carries
            // whatever fields that adapter writes.
            DeviceAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPrePostPlayCountdown)
        }
        if (value.pinotPrePostPlayCountdownWithProgressBar is Optional.Present) {
            writer.name("pinotPrePostPlayCountdownWithProgressBar")
            PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPrePostPlayCountdownWithProgressBar)
        }
        if (value.pinotPrePostPlayDefault is Optional.Present) {
            writer.name("pinotPrePostPlayDefault")
            PinotCapabilitiesPrePostPlayDefaultButtonInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPrePostPlayDefault)
        }
        if (value.pinotHawkins is Optional.Present) {
            writer.name("pinotHawkins")
            PinotCapabilitiesHawkinsButtonInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotHawkins)
        }
        if (value.pinotCountdownHawkins is Optional.Present) {
            writer.name("pinotCountdownHawkins")
            CountdownHawkinsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCountdownHawkins)
        }
        if (value.pinotHawkinsIcon is Optional.Present) {
            // The JSON key here, and the one for pinotArtwork below, is a prefixed string that
            // differs from the Kotlin property name, so searching the output for the property name
            // finds nothing.
            writer.name("ab74220_pinotHawkinsIcon")
            HawkinsIconAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotHawkinsIcon)
        }
        if (value.pinotArtwork is Optional.Present) {
            writer.name("ab67034_pinotArtwork")
            ArtworkAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotArtwork)
        }
    }
}
