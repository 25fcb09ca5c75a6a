/*
 * Maps a public user between JSON and PublicUser through three nested object levels. The top
 * object holds a required id and an optional publicIdentity. publicIdentity holds a required
 * __typename and an optional handle, and handle holds an optional fullHandle string. Each fromJson
 * matches names in any order. Each toJson writes every field in one fixed order and writes JSON
 * null for absent optional values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for PublicUser. IdentityAdapter reads id and publicIdentity, HandleAdapter reads the
 * nested handle, and FullHandleAdapter reads the innermost fullHandle.
 */
object PublicUserImpl_ResponseAdapter {
  object

   FullHandleAdapter : Adapter<PublicUser.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublicUser.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key and a JSON null both leave fullHandle null, with no error.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicUser.Handle(
          fullHandle = fullHandle
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublicUser.Handle,
    ) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object

   HandleAdapter : Adapter<PublicUser.PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublicUser.PublicIdentity {
      var __typename: String? = null
      var handle: PublicUser.Handle? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // No buffering is requested because neither nested adapter rewinds; nullable() turns a
          // JSON null handle into null.
          1 -> handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is required, so a publicIdentity with no handle key still decodes, with
      // handle null.
      return PublicUser.PublicIdentity(
        __typename = __typename ?: missingField(reader, "__typename"),
        handle = handle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublicUser.PublicIdentity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("handle")
      // A null handle is written as "handle": null and is not left out.
      FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object

   IdentityAdapter : Adapter<PublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublicUser {
      var id: String? = null
      var publicIdentity: PublicUser.PublicIdentity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Follows the same nullable pattern as handle: a null or absent publicIdentity gives a
          // PublicUser without an identity.
          1 -> publicIdentity = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"publicIdentity": null} has no id and fails here, while {"id": "a"} alone
      // decodes with publicIdentity null.
      return PublicUser(
        id = id ?: missingField(reader, "id"),
        publicIdentity = publicIdentity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublicUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("publicIdentity")
      // The output always has both keys, so an input that lacks publicIdentity comes back with it
      // set to null.
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }
}
