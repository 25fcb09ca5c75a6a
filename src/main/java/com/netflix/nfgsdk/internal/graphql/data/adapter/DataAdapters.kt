/*
 * Reads and writes the reject-invitation mutation response, where the data root holds one required
 * object whose concrete type is given by __typename. RejectInvitation reads that object in two
 * stages: first only __typename, then, after a rewind, once for each inline fragment whose type
 * matches, through the three small fragment adapters. The rewind only works because the root wraps
 * RejectInvitation in obj(true), which buffers the object. Writing follows the same layout,
 * emitting __typename and then the fields of each non-null fragment in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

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
import com.netflix.nfgsdk.internal.graphql.`data`.RejectInvitationMutation

public object DataAdapters {
  public object RejectInvitationDataAdapter : Adapter<RejectInvitationMutation.Data> {
    /**
     * Each name's index is the branch number that selectName returns, so index 0 must stay
     * ngpFriendship_rejectInvitation.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_rejectInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.Data {
      var _ngpFriendship_rejectInvitation: RejectInvitationMutation.RejectInvitation? = null

      // Any selectName result other than 0 ends the loop; if the field never appeared, the
      // variable stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so RejectInvitation can rewind it, and unlike the
          // nullable fields elsewhere, no nullable() wrapper is applied.
          0 -> _ngpFriendship_rejectInvitation = RejectInvitation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when the field was absent, so no Data is built without it.
      return RejectInvitationMutation.Data(
        ngpFriendship_rejectInvitation = _ngpFriendship_rejectInvitation ?: missingField(reader, "ngpFriendship_rejectInvitation")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RejectInvitationMutation.Data) {
      writer.name("ngpFriendship_rejectInvitation")
      // The same obj(true) wrapper writes the enclosing braces that RejectInvitation.toJson leaves
      // out.
      RejectInvitation.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
    }
  }

  public object RejectInvitation : Adapter<RejectInvitationMutation.RejectInvitation> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.RejectInvitation {
      var __typename: String? = null

      // The first pass selects only __typename; the fragment fields are read later from the
      // rewound object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message before any fragment is tried.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onSuccess: RejectInvitationMutation.OnRejectInvitationSuccess? = null
      // evaluate is true when __typename names this type; for example,
      // "NGPFriendship_InvitationNotFoundError" fills only onNotFound, and a name matching none of
      // the three leaves every fragment null.
      if (possibleTypes("NGPFriendship_RejectInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each matching fragment needs its own rewind, because the earlier pass has already moved
        // the reader past the object's fields.
        reader.rewind()
        _onSuccess = OnRejectInvitationSuccess.fromJson(reader, customScalarAdapters)
      }

      var _onNotFound: RejectInvitationMutation.OnInvitationNotFoundError? = null
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNotFound = OnInvitationNotFoundError.fromJson(reader, customScalarAdapters)
      }

      var _onError: RejectInvitationMutation.OnRejectInvitationError? = null
      if (possibleTypes("NGPFriendship_RejectInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onError = OnRejectInvitationError.fromJson(reader, customScalarAdapters)
      }

      // typename is non-null here because of the check above.
      return RejectInvitationMutation.RejectInvitation(
        typename = __typename,
        onSuccess = _onSuccess,
        onNotFound = _onNotFound,
        onError = _onError
      )
    }

    /**
     * Only names and values are written here; the braces come from the obj(true) wrapper in
     * RejectInvitationDataAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RejectInvitationMutation.RejectInvitation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // Each non-null fragment adds its fields to the same object after __typename, so a value
      // with no fragments writes __typename alone.
      if (value.onSuccess != null) {
        OnRejectInvitationSuccess.toJson(writer, customScalarAdapters, value.onSuccess)
      }
      if (value.onNotFound != null) {
        OnInvitationNotFoundError.toJson(writer, customScalarAdapters, value.onNotFound)
      }
      if (value.onError != null) {
        OnRejectInvitationError.toJson(writer, customScalarAdapters, value.onError)
      }
    }
  }

  public object OnRejectInvitationSuccess : Adapter<RejectInvitationMutation.OnRejectInvitationSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("senderId")

    /**
     * senderId is optional; an absent key and a JSON null both give a null senderId.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.OnRejectInvitationSuccess {
      var _senderId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RejectInvitationMutation.OnRejectInvitationSuccess(
        senderId = _senderId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RejectInvitationMutation.OnRejectInvitationSuccess) {
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  public object OnInvitationNotFoundError : Adapter<RejectInvitationMutation.OnInvitationNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    /**
     * description is optional; an absent key and a JSON null both give null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.OnInvitationNotFoundError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RejectInvitationMutation.OnInvitationNotFoundError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RejectInvitationMutation.OnInvitationNotFoundError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * This has the same shape as OnInvitationNotFoundError but builds the error fragment's own
   * class.
   */
  public object OnRejectInvitationError : Adapter<RejectInvitationMutation.OnRejectInvitationError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.OnRejectInvitationError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RejectInvitationMutation.OnRejectInvitationError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RejectInvitationMutation.OnRejectInvitationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

}
