/*
 * Converts the JSON of a games home page query response into PinotGamesSdkMenuPageNewQuery model
 * objects and back, with one Apollo adapter object per nesting level. Data reads the two root
 * fields and passes each value down: the page goes to PinotGamesSdkHomePage, and each asset goes
 * to GlobalAsset and then to Artwork. Each read matches keys against its own selectNames in a loop
 * and then builds the model, and each write emits those keys in a fixed order. The page adapter
 * first reads __typename and then rewinds to read the same object again through a fragment
 * adapter, so its object has to arrive buffered, as Data arranges.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object PinotGamesSdkHomePageQueryResponseAdapter {
    object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Data> {
        /**
         * A key's position in this list is the number selectName returns and the when in read
         * switches on, so changing the order here means changing those branches too.
         */
        private val selectNames: List<String> = listOf("pinotGamesSdkHomePage","globalAssets")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Data,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * A field whose key is absent keeps its null start value, so a response missing either key
         * still yields a Data with that field null; a repeated key leaves the later value.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Data {
            var pinotGamesSdkHomePage:
            com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage? = null
            var globalAssets:
            List<com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.GlobalAsset?>? = null
            // Each pass handles one matched key and its value; any result other than a listed
            // index ends the object.
            while (true) {
                when (reader.selectName(selectNames)) {
                    // obj(true) buffers the whole page object before PinotGamesSdkHomePage.read
                    // sees it, which is what allows that read to call rewind; nullable turns a
                    // JSON null into a null field.
                    0 -> pinotGamesSdkHomePage = PinotGamesSdkHomePage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The outer nullable allows a null list and the inner one a null entry, so
                    // [null, {...}] becomes a two-element list whose first element is null.
                    1 -> globalAssets = GlobalAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Data(
                pinotGamesSdkHomePage,
                globalAssets
            )
        }

        /**
         * Only the fields inside the object are written, not its braces, which the caller opens
         * and closes; both keys are always emitted, as JSON null when the value is null.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Data,
        ) {
            writer.name("pinotGamesSdkHomePage")
            PinotGamesSdkHomePage.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
            writer.name("globalAssets")
            GlobalAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
        }
    }

    object GlobalAsset : Adapter<com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.GlobalAsset> {
        private val selectNames: List<String> = listOf("unifiedEntityId","artwork")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.GlobalAsset {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.GlobalAsset,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * unifiedEntityId is required: StringAdapter expects a non-null string, and an absent key
         * reaches missingField, so a built GlobalAsset always carries an id, while artwork may be
         * absent or null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.GlobalAsset {
            var unifiedEntityId: kotlin.String? = null
            var artwork: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Artwork? = null
            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> artwork = Artwork.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // This check has to come after the loop, because a key's absence is only known once
            // the whole object has been consumed.
            if (unifiedEntityId == null) {
                missingField(reader, "unifiedEntityId")
            }
            return com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.GlobalAsset(
                unifiedEntityId,
                artwork
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.GlobalAsset,
        ) {
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("artwork")
            Artwork.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        }
    }

    object Artwork : Adapter<com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Artwork> {
        private val selectNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Artwork {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Artwork,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * url goes through NullableStringAdapter, so a JSON null and a missing key both leave url
         * null without error; an empty object yields an Artwork with a null url.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Artwork {
            var url: String? = null
            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Artwork(
                url
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.Artwork,
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object PinotGamesSdkHomePage : Adapter<com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage> {
        /**
         * Only __typename is matched here; every other field of the page is left for the fragment
         * read that follows the rewind.
         */
        private val selectNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads one buffered object in two passes: the first finds __typename, the second, for
         * listed page types, parses everything through SectionAdapter. The reader must support
         * rewind, as the obj(true) wrapper in Data provides.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage {
            var __typename: kotlin.String? = null
            var pinotPageFragment:
            com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage? = null
            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The type name decides whether the fragment applies, so without it nothing can be
            // built and reading stops here with an IllegalStateException.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The fragment is only read for the page types it applies to; the object is read again from its start
            if (possibleTypes("AB71816_PinotDefaultDetailsPage",
                    "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
                    "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage",
                    "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage",
                    "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage",
                    "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
                    "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage",
                    "PinotPausedPlaybackAdPage").evaluate(customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // For __typename "PinotDefaultHomePage" the check passes and SectionAdapter parses
                // the full object, __typename included; for a type name outside the list, the
                // model gets a null fragment.
                reader.rewind()
                pinotPageFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.ResolutionIntentAdapters.SectionAdapter.read(reader,
                        customScalarAdapters)
            }
            return com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage(__typename,
                    pinotPageFragment)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into this same object after __typename, with no key of
            // their own, matching how read parses them; a null fragment writes only __typename.
            val pinotPageFragment = value.pinotSectionListPage
            if (pinotPageFragment != null) {
                com.netflix.nfgsdk.internal.graphql.data.fragment.ResolutionIntentAdapters.SectionAdapter.toJson(writer, customScalarAdapters, pinotPageFragment)
            }
        }
    }
}
