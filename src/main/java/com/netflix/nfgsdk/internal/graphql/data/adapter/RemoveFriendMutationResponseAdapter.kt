/*
 * Converts the JSON result of the remove-friend mutation to and from its generated Kotlin model,
 * using Apollo's streaming JsonReader and JsonWriter. Data reads the single top-level field and
 * hands its object to Result. Result first reads only `__typename`, then checks it against each of
 * three concrete type names. For each match it rewinds the reader and re-reads the same object
 * with the matching fragment adapter, each of which reads one nullable string. toJson mirrors this
 * path: Result writes `__typename` and then the fields of every non-null fragment into the same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object RemoveFriendMutationResponseAdapter {
  object Data: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.Data> {
    /**
     * selectName returns the index of the next key found in this list, skips keys not in it, and
     * returns -1 once the object has no more keys.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_removeFriend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.Data {
      var result: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.NgpFriendship_removeFriend? = null

      // Reads until selectName reports no listed key is left; if the key appears twice, the later
      // value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps Result with begin/end of the JSON object and buffers that object,
          // which is what lets Result call rewind further down.
          0 -> result = Result.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.Data(
        ngpFriendship_removeFriend = result ?: missingField(reader, "ngpFriendship_removeFriend")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.Data,
    ) {
      writer.name("ngpFriendship_removeFriend")
      // The same buffered object wrapper is used on write, so Result's fields land inside one JSON
      // object.
      Result.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_removeFriend)
    }
  }

  object Result: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.NgpFriendship_removeFriend> {
    /**
     * Only `__typename` is listed, so this first pass skips every other key; the fragment adapters
     * read those keys after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.NgpFriendship_removeFriend {
      var __typename: String? = null

      // pseudo-fields
      while(true) {
        // Any key other than `__typename` is skipped inside selectName, so the loop only breaks at
        // the end of the object.
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }

      // A missing `__typename` throws IllegalStateException with this message, because the
      // fragment checks below cannot run without it.
      val typename: String = checkNotNull(__typename) {
        "__typename was not found"
      }

      // evaluate is true when typename is the listed name; for example, typename
      // NGPFriendship_RemoveFriendSuccess makes this value non-null and leaves the other two
      // checks false.
      val string: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess?
            = (if(possibleTypes(
                "NGPFriendship_RemoveFriendSuccess"
              ).evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null,
      )) {
        // rewind returns the buffered reader to the start of the object, so the fragment adapter
        // sees all keys, including those skipped in the first pass.
        reader.rewind()
              RemoveFriendSuccess.fromJson(reader, customScalarAdapters)
      } else null)

            // Same check for a second type name; each check uses its own reader pass, so their
            // order does not change the result.
            val onFriendshipNotFoundError: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError?
            = (if(possibleTypes(
                "NGPFriendship_FriendshipNotFoundError"
              ).evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null,
      )) {
        reader.rewind()
              FriendshipNotFoundError.fromJson(reader, customScalarAdapters)
      } else null)

            // The three checks list three distinct names, so at most one of the three fragment
            // values is non-null for a given typename.
            val remoteMetrics: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendError?
            = (if(possibleTypes(
                "NGPFriendship_RemoveFriendError"
              ).evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null,
      )) {
        reader.rewind()
              RemoveFriendError.fromJson(reader, customScalarAdapters)
      } else null)

            // A typename that matches none of the three names still parses, giving all three
            // fragment fields as null while keeping `__typename`.
            return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.NgpFriendship_removeFriend(__typename = typename,
        onNGPFriendship_RemoveFriendSuccess = string,
        onNGPFriendship_FriendshipNotFoundError = onFriendshipNotFoundError,
        onNGPFriendship_RemoveFriendError = remoteMetrics)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.NgpFriendship_removeFriend,
    ) {
      writer.name("__typename")
      // `__typename` is written before any fragment fields; the fragments' toJson write bare
      // name/value pairs into this same object rather than opening their own.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // typename consumed as a condition, forward the data
      value.onNGPFriendship_RemoveFriendSuccess?.let {
         // If more than one fragment were non-null, both would write into the one object, and a
         // shared key such as description would appear twice.
         RemoveFriendSuccess.toJson(writer, customScalarAdapters, it)
      }
      // typename consumed as a condition, forward the data
      value.onNGPFriendship_FriendshipNotFoundError?.let {
         FriendshipNotFoundError.toJson(writer, customScalarAdapters, it)
      }
      // typename consumed as a condition, forward the data
      value.onNGPFriendship_RemoveFriendError?.let {
         RemoveFriendError.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object FriendshipNotFoundError: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description is nullable, so a missing key and a JSON null both leave it null without
          // an error.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError,
    ) {
      writer.name("description")
      // The key is always written, with a JSON null when description is null, so a round trip
      // through fromJson gives back the same value.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object RemoveFriendError: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same parsing as the not-found error: the only listed key is description, and any other
          // key is skipped.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object RemoveFriendSuccess: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("playerId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess {
      var playerId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // playerId is read as a nullable string, so a success object without it still parses,
          // with playerId null.
          0 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess(
        playerId = playerId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess,
    ) {
      writer.name("playerId")
      // As with description, a null playerId is written as an explicit JSON null rather than being
      // left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
  }
}
