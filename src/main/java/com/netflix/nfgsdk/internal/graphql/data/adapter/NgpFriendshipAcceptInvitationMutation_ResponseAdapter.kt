/*
 * Converts the JSON response of the accept-invitation mutation to and from its Kotlin model with
 * Apollo adapters. Data reads the single root field and passes its object to
 * NgpFriendship_acceptInvitation through a buffered object wrapper. That adapter first reads only
 * __typename. For each type condition that matches, it rewinds the buffered reader and lets that
 * fragment adapter read the same object again. Writing follows the same path in reverse:
 * __typename first, then the fields of each non-null fragment, all in one flat object.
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
import com.netflix.nfgsdk.internal.graphql.`data`.NgpFriendshipAcceptInvitationMutation

/**
 * Stateless singletons; the only fields are the read-only RESPONSE_NAMES lists, which hold the
 * keys each adapter matches.
 */
public object NgpFriendshipAcceptInvitationMutation_ResponseAdapter {
  /**
   * Adapter for the root data object, whose only selected field is the mutation result.
   */
  public object Data : Adapter<NgpFriendshipAcceptInvitationMutation.Data> {
    /**
     * selectName returns an index into this list, so 0 means the one mutation field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_acceptInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationMutation.Data {
      // Null means the field has not been seen yet. The model field is non-null, so if this is
      // still null after the loop, missingField is reached below.
      var _ngpFriendship_acceptInvitation: NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation? = null

      // The loop runs until selectName returns anything other than 0, which is how the end of the
      // object's fields is reached.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, and that buffering is what allows the nested
          // adapter to call reader.rewind(). If the key appears twice, the later value replaces
          // the earlier one.
          0 -> _ngpFriendship_acceptInvitation = NgpFriendship_acceptInvitation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws rather than returning, so a Data value is only built when the mutation
      // field was present.
      return NgpFriendshipAcceptInvitationMutation.Data(
        ngpFriendship_acceptInvitation = _ngpFriendship_acceptInvitation ?: missingField(reader, "ngpFriendship_acceptInvitation")
      )
    }

    /**
     * Writes only the field name and value; opening and closing the enclosing object is left to
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpFriendshipAcceptInvitationMutation.Data) {
      writer.name("ngpFriendship_acceptInvitation")
      // The same buffered wrapper as in fromJson, so the nested value is written as its own JSON
      // object.
      NgpFriendship_acceptInvitation.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_acceptInvitation)
    }
  }

  /**
   * Adapter for the mutation result, whose concrete shape is chosen by __typename. Each of the
   * five checks below names a different single type, so at most one fragment ends up non-null.
   */
  public object NgpFriendship_acceptInvitation : Adapter<NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation> {
    /**
     * Only __typename is matched in this first pass; the fragment fields are read later, after a
     * rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A result without __typename fails here with IllegalStateException, before any fragment
      // check runs, because the checks need a type name.
      check(__typename != null) {
        "__typename was not found"
      }

      // Stays null unless __typename is NGPFriendship_AcceptInvitationSuccess.
      var _onNGPFriendship_AcceptInvitationSuccess: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess? = null
      // The type name read above is tested against the single listed name; falseVariables and
      // deferredFragmentIdentifiers are passed through from customScalarAdapters.
      if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed the buffered object, so it must be rewound to its
        // start; otherwise the fragment adapter would find no remaining fields.
        reader.rewind()
        // The fragment adapter reads its own keys from the same object that __typename came from.
        _onNGPFriendship_AcceptInvitationSuccess = OnNGPFriendship_AcceptInvitationSuccess.fromJson(reader, customScalarAdapters)
      }

      // Same pattern as above, for the not-found error type.
      var _onNGPFriendship_InvitationNotFoundError: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError? = null
      // For example, {"__typename":"NGPFriendship_InvitationNotFoundError","description":"gone"}
      // matches here and no other check, so only this fragment receives description "gone".
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_InvitationNotFoundError = OnNGPFriendship_InvitationNotFoundError.fromJson(reader, customScalarAdapters)
      }

      // Same rewind-and-read step, for the generic accept error type.
      var _onNGPFriendship_AcceptInvitationError: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError? = null
      if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_AcceptInvitationError = OnNGPFriendship_AcceptInvitationError.fromJson(reader, customScalarAdapters)
      }

      // Same step, for the limit error on the current player's side.
      var _onNGPFriendship_CurrentPlayerFriendshipLimitError: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_CurrentPlayerFriendshipLimitError = OnNGPFriendship_CurrentPlayerFriendshipLimitError.fromJson(reader, customScalarAdapters)
      }

      // Same step, for the limit error on the associated player's side.
      var _onNGPFriendship_AssociatedPlayerFriendshipLimitError: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_AssociatedPlayerFriendshipLimitError = OnNGPFriendship_AssociatedPlayerFriendshipLimitError.fromJson(reader, customScalarAdapters)
      }

      // A __typename that none of the five checks matches still yields a result: the type name is
      // set and every fragment is null.
      return NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation(
        __typename = __typename,
        onNGPFriendship_AcceptInvitationSuccess = _onNGPFriendship_AcceptInvitationSuccess,
        onNGPFriendship_InvitationNotFoundError = _onNGPFriendship_InvitationNotFoundError,
        onNGPFriendship_AcceptInvitationError = _onNGPFriendship_AcceptInvitationError,
        onNGPFriendship_CurrentPlayerFriendshipLimitError = _onNGPFriendship_CurrentPlayerFriendshipLimitError,
        onNGPFriendship_AssociatedPlayerFriendshipLimitError = _onNGPFriendship_AssociatedPlayerFriendshipLimitError
      )
    }

    /**
     * Fragment fields are written flat beside __typename, with no nested key per fragment, so the
     * output has the same shape fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null fragments are left out entirely, so a result with no matching type writes only
      // __typename.
      if (value.onNGPFriendship_AcceptInvitationSuccess != null) {
        OnNGPFriendship_AcceptInvitationSuccess.toJson(writer, customScalarAdapters, value.onNGPFriendship_AcceptInvitationSuccess)
      }
      if (value.onNGPFriendship_InvitationNotFoundError != null) {
        OnNGPFriendship_InvitationNotFoundError.toJson(writer, customScalarAdapters, value.onNGPFriendship_InvitationNotFoundError)
      }
      if (value.onNGPFriendship_AcceptInvitationError != null) {
        OnNGPFriendship_AcceptInvitationError.toJson(writer, customScalarAdapters, value.onNGPFriendship_AcceptInvitationError)
      }
      if (value.onNGPFriendship_CurrentPlayerFriendshipLimitError != null) {
        OnNGPFriendship_CurrentPlayerFriendshipLimitError.toJson(writer, customScalarAdapters, value.onNGPFriendship_CurrentPlayerFriendshipLimitError)
      }
      if (value.onNGPFriendship_AssociatedPlayerFriendshipLimitError != null) {
        OnNGPFriendship_AssociatedPlayerFriendshipLimitError.toJson(writer, customScalarAdapters, value.onNGPFriendship_AssociatedPlayerFriendshipLimitError)
      }
    }
  }

  /**
   * Fragment adapter for the success type, reading from the object after the rewind.
   */
  public object OnNGPFriendship_AcceptInvitationSuccess : Adapter<NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess> {
    /**
     * __typename and any other keys in the same object are not in this list and are not stored
     * here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("senderId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess {
      // NullableStringAdapter accepts JSON null, so a null value and a missing key both leave
      // senderId as null.
      var _senderId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here is required, so a missing key never causes a failure for this fragment.
      return NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess(
        senderId = _senderId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess) {
      // The key is always written, with a JSON null value when senderId is null.
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  /**
   * Fragment adapter for the not-found error; it reads only the optional description.
   */
  public object OnNGPFriendship_InvitationNotFoundError : Adapter<NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError {
      // A missing or null description leaves this as null rather than failing.
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError) {
      // Writes description even when it is null, so the key is always present in the output.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Fragment adapter for the generic accept error, using the same description-only logic.
   */
  public object OnNGPFriendship_AcceptInvitationError : Adapter<NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError {
      // As with the other description fragments, a missing key stays null.
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Fragment adapter for the current player's friendship limit error; it reads only description.
   */
  public object OnNGPFriendship_CurrentPlayerFriendshipLimitError : Adapter<NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Built without checks, since description is optional.
      return NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Fragment adapter for the associated player's friendship limit error, the last of the five type
   * conditions.
   */
  public object OnNGPFriendship_AssociatedPlayerFriendshipLimitError : Adapter<NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns with description null if the key was missing or null.
      return NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
      // Writes the same single key that fromJson reads, so a written value can be read back
      // through this adapter.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

}
