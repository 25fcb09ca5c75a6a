/*
 * Maps the claimGuest mutation's JSON response to ClaimGuestMutation models and back. Data reads
 * the nullable ngpplayer_claimGuest object through a buffered wrapper and passes it to ClaimGuest.
 * ClaimGuest reads __typename, then rewinds the buffered object for each of the five result types
 * whose name matches, and lets that type's adapter read it. Each of the five result adapters reads
 * one required message string, so a matched fragment without message fails the whole read. Writing
 * reverses this path, with fragment fields written flat into the object the wrapper opens.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.`data`.ClaimGuestMutation

public object ClaimGuestDataAdapter {
  /**
   * Root adapter; its single field is nullable, so a null or absent ngpplayer_claimGuest yields
   * Data with a null field instead of an error.
   */
  public object Data : Adapter<ClaimGuestMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpplayer_claimGuest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestMutation.Data {
      var _ngpplayer_claimGuest: ClaimGuestMutation.ClaimGuest? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as null; obj(true) buffers a non-null object so
          // that ClaimGuest can rewind over it.
          0 -> _ngpplayer_claimGuest = ClaimGuest.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField here: an absent key and an explicit null both give null.
      return ClaimGuestMutation.Data(
        ngpplayer_claimGuest = _ngpplayer_claimGuest
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClaimGuestMutation.Data) {
      writer.name("ngpplayer_claimGuest")
      // A null value is written as JSON null; otherwise the wrapper opens the object and
      // ClaimGuest fills it.
      ClaimGuest.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpplayer_claimGuest)
    }
  }

  /**
   * Reads the result object, where __typename decides which of the five fragment fields get
   * filled.
   */
  public object ClaimGuest : Adapter<ClaimGuestMutation.ClaimGuest> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestMutation.ClaimGuest {
      var __typename: String? = null

      // First pass, looking only for __typename; index 0 is the sole match, and any other result
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so check throws IllegalStateException with
      // this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onClaimGuestSuccess: ClaimGuestMutation.OnClaimGuestSuccess? = null
      // Each type name appears in exactly one check below, so at most one fragment is filled. For
      // example, __typename NGPPlayer_GuestPlayerNotFound passes only the second check, which
      // gives onGuestPlayerNotFound with its message and four nulls.
      if (possibleTypes("NGPPlayer_ClaimGuestSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind() goes back to the object's first key, so the fragment adapter also sees keys
        // that came before __typename.
        reader.rewind()
        _onClaimGuestSuccess = OnClaimGuestSuccess.fromJson(reader, customScalarAdapters)
      }

      var _onGuestPlayerNotFound: ClaimGuestMutation.OnGuestPlayerNotFound? = null
      if (possibleTypes("NGPPlayer_GuestPlayerNotFound").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGuestPlayerNotFound = OnGuestPlayerNotFound.fromJson(reader, customScalarAdapters)
      }

      var _onGuestPlayerIsRegisteredMember: ClaimGuestMutation.OnGuestPlayerIsRegisteredMember? = null
      if (possibleTypes("NGPPlayer_GuestPlayerIsRegisteredMember").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGuestPlayerIsRegisteredMember = OnGuestPlayerIsRegisteredMember.fromJson(reader, customScalarAdapters)
      }

      var _onCurrentPlayerIsAGuestError: ClaimGuestMutation.OnCurrentPlayerIsAGuestError? = null
      if (possibleTypes("NGPPlayer_CurrentPlayerIsAGuestError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onCurrentPlayerIsAGuestError = OnCurrentPlayerIsAGuestError.fromJson(reader, customScalarAdapters)
      }

      var _onClaimGuestError: ClaimGuestMutation.OnClaimGuestError? = null
      // An unrecognised __typename passes none of the five checks; the result then carries only
      // __typename, and no error is raised.
      if (possibleTypes("NGPPlayer_ClaimGuestError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onClaimGuestError = OnClaimGuestError.fromJson(reader, customScalarAdapters)
      }

      return ClaimGuestMutation.ClaimGuest(
        __typename = __typename,
        onClaimGuestSuccess = _onClaimGuestSuccess,
        onGuestPlayerNotFound = _onGuestPlayerNotFound,
        onGuestPlayerIsRegisteredMember = _onGuestPlayerIsRegisteredMember,
        onCurrentPlayerIsAGuestError = _onCurrentPlayerIsAGuestError,
        onClaimGuestError = _onClaimGuestError
      )
    }

    /**
     * Writes __typename, then the fields of each non-null fragment straight into the current
     * object. For a value produced by fromJson at most one fragment is set, so a single message
     * key follows.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClaimGuestMutation.ClaimGuest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onClaimGuestSuccess != null) {
        OnClaimGuestSuccess.toJson(writer, customScalarAdapters, value.onClaimGuestSuccess)
      }
      if (value.onGuestPlayerNotFound != null) {
        OnGuestPlayerNotFound.toJson(writer, customScalarAdapters, value.onGuestPlayerNotFound)
      }
      if (value.onGuestPlayerIsRegisteredMember != null) {
        OnGuestPlayerIsRegisteredMember.toJson(writer, customScalarAdapters, value.onGuestPlayerIsRegisteredMember)
      }
      if (value.onCurrentPlayerIsAGuestError != null) {
        OnCurrentPlayerIsAGuestError.toJson(writer, customScalarAdapters, value.onCurrentPlayerIsAGuestError)
      }
      if (value.onClaimGuestError != null) {
        OnClaimGuestError.toJson(writer, customScalarAdapters, value.onClaimGuestError)
      }
    }
  }

  /**
   * Success fragment; like the four fragments below, it reads one required message string.
   */
  public object OnClaimGuestSuccess : Adapter<ClaimGuestMutation.OnClaimGuestSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestMutation.OnClaimGuestSuccess {
      var _message: String? = null

      // Only message is assigned; the loop ends when selectName gives anything but 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // message is required: missingField throws, so this constructor is never reached with a null
      // message.
      return ClaimGuestMutation.OnClaimGuestSuccess(
        message = _message ?: missingField(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClaimGuestMutation.OnClaimGuestSuccess) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Fragment for NGPPlayer_GuestPlayerNotFound, with the same layout and required message as the
   * success fragment.
   */
  public object OnGuestPlayerNotFound : Adapter<ClaimGuestMutation.OnGuestPlayerNotFound> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestMutation.OnGuestPlayerNotFound {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimGuestMutation.OnGuestPlayerNotFound(
        message = _message ?: missingField(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClaimGuestMutation.OnGuestPlayerNotFound) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Fragment for NGPPlayer_GuestPlayerIsRegisteredMember, reading only the required message.
   */
  public object OnGuestPlayerIsRegisteredMember : Adapter<ClaimGuestMutation.OnGuestPlayerIsRegisteredMember> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestMutation.OnGuestPlayerIsRegisteredMember {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimGuestMutation.OnGuestPlayerIsRegisteredMember(
        message = _message ?: missingField(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClaimGuestMutation.OnGuestPlayerIsRegisteredMember) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Fragment for NGPPlayer_CurrentPlayerIsAGuestError, reading only the required message.
   */
  public object OnCurrentPlayerIsAGuestError : Adapter<ClaimGuestMutation.OnCurrentPlayerIsAGuestError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestMutation.OnCurrentPlayerIsAGuestError {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimGuestMutation.OnCurrentPlayerIsAGuestError(
        message = _message ?: missingField(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClaimGuestMutation.OnCurrentPlayerIsAGuestError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Fragment for NGPPlayer_ClaimGuestError, the last of the five checks in ClaimGuest; it reads
   * only the required message.
   */
  public object OnClaimGuestError : Adapter<ClaimGuestMutation.OnClaimGuestError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestMutation.OnClaimGuestError {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimGuestMutation.OnClaimGuestError(
        message = _message ?: missingField(reader, "message")
      )
    }

    /**
     * StringAdapter takes a non-null String, so message is always written as a plain JSON string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClaimGuestMutation.OnClaimGuestError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

}
