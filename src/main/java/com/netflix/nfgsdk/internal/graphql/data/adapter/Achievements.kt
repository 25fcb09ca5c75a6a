/*
 * Converts the achievements query response between JSON and Kotlin objects.
 * AchievementsHolderAdapter reads the top-level data object and passes each element of its
 * "ngpAchievements" array to ItemTypenameAdapter. ItemTypenameAdapter reads the element's
 * "__typename", then reads the same element again through the NamedDefinition fragment adapter.
 * That second read depends on obj(true) buffering the element so the reader can rewind to its
 * start. Writing follows the same path and key order as reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.NamedDefinitionImpl_ResponseAdapter

/**
 * Response adapters for [AchievementsQuery].
 */
object Achievements {
    object AchievementsHolderAdapter : Adapter<AchievementsQuery.Data> {
        private val fieldNames = listOf("ngpAchievements")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsQuery.Data {
            var ngpAchievements: List<AchievementsQuery.NgpAchievement>? = null

            // selectName skips keys not in fieldNames and returns -1 at the end of the object,
            // which ends the loop, so key order in the JSON does not matter; a repeated key keeps
            // the last value read.
            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    // obj(true) buffers each array element in memory, which the rewind in
                    // ItemTypenameAdapter needs; list() keeps one result per array entry in array
                    // order.
                    0 -> ngpAchievements = ItemTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent "ngpAchievements" key makes missingField throw, while an empty array is
            // accepted as an empty list.
            return AchievementsQuery.Data(ngpAchievements = ngpAchievements ?: missingField(reader, "ngpAchievements"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsQuery.Data) {
            writer.name("ngpAchievements")
            ItemTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievements)
        }
    }

    object ItemTypenameAdapter : Adapter<AchievementsQuery.NgpAchievement> {
        private val fieldNames = listOf("__typename")

        /**
         * The first pass picks out only "__typename"; every other key, including the fragment's
         * own fields, is skipped here and read on the second pass.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsQuery.NgpAchievement {
            var __typename_: String? = null

            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Read the same object again for the fragment fields.
            reader.rewind()

            val fragment = NamedDefinitionImpl_ResponseAdapter.NamedDefinition.fromJson(reader, customScalarAdapters)

            return AchievementsQuery.NgpAchievement(
                __typename = __typename_ ?: missingField(reader, "__typename"),
                achievement = fragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsQuery.NgpAchievement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same object right after "__typename",
            // matching how fromJson read both from one object.
            NamedDefinitionImpl_ResponseAdapter.NamedDefinition.toJson(writer, customScalarAdapters, value.achievement)
        }
    }
}
