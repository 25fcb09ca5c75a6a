/*
 * Converts between JSON and the Achievement fragment model, in which name and status are required
 * and definition is optional. NamedDefinition reads the top object and passes definition and
 * status to the Definition and Status adapters. Each of those reads __typename, rewinds, and
 * re-reads the same object through an achievement fragment adapter, so both are wrapped with
 * obj(true). toJson writes name, definition and status in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NamedDefinitionImpl_ResponseAdapter {

  object NamedDefinition : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement> {

    /**
     * Positions here fix the when branch numbers: 0 is name, 1 is definition and 2 is status.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "definition", "status")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement {

      var name: String? = null

      var definition: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition? = null

      var status: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> name = StringAdapter.fromJson(reader, adapters)

          // definition is nullable, so an absent key or a JSON null both leave it null. status
          // below has no nullable() wrapper, so it must be a JSON object.
          1 -> definition = Definition.obj(true).nullable().fromJson(reader, adapters)

          2 -> status = Status.obj(true).fromJson(reader, adapters)

          else -> break

        }

      }

      // Required fields are checked only after the loop. A missing name or status makes
      // missingField throw, while a missing definition is kept as null.
      return com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement(

        name ?: missingField(reader, "name"),

        definition,

        status ?: missingField(reader, "status")

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement

    ) {

      writer.name("name")

      StringAdapter.toJson(writer, adapters, value.name)

      writer.name("definition")

      // A null definition is written as JSON null. status is written without nullable() because
      // the model field it comes from is non-null.
      Definition.obj(true).nullable().toJson(writer, adapters, value.definition)

      writer.name("status")

      Status.obj(true).toJson(writer, adapters, value.status)
    }

  }

  object Definition : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition {

      var typename: String? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> typename = StringAdapter.fromJson(reader, adapters)

          else -> break

        }

      }

      // Read the same object again for the fragment fields
      reader.rewind()

      // This reads the rewound object a second time. The fragment adapter takes its own fields
      // from it, and the result fills the Definition's second constructor argument.
      val definitionFields = AchievementFieldsResponseAdapter.AchievementFieldsAdapter.fromJson(reader, adapters)

      return com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition(

        typename ?: missingField(reader, "__typename"),

        definitionFields

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition

    ) {

      writer.name("__typename")

      StringAdapter.toJson(writer, adapters, value.__typename)

      // Fragment fields go into the same JSON object right after __typename, mirroring the single
      // object that fromJson read.
      AchievementFieldsResponseAdapter.AchievementFieldsAdapter.toJson(writer, adapters, value.achievementDefinition)
    }

  }

  object Status : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status {

      var typename: String? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> typename = StringAdapter.fromJson(reader, adapters)

          else -> break

        }

      }

      // Read the same object again for the fragment fields
      reader.rewind()

      // This is the same two-pass read as in Definition, using the status fragment adapter. It
      // works only because the parent wrapped Status with obj(true).
      val statusFields = AchievementStatusImpl_ResponseAdapter.AchievementStatusAdapter.fromJson(reader, adapters)

      return com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status(

        typename ?: missingField(reader, "__typename"),

        statusFields

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status

    ) {

      writer.name("__typename")

      StringAdapter.toJson(writer, adapters, value.__typename)

      AchievementStatusImpl_ResponseAdapter.AchievementStatusAdapter.toJson(writer, adapters, value.achievementStatus)
    }

  }

}
