/*
 * Converts the acknowledgeFriend mutation's response between JSON and AcknowledgeFriendMutation
 * models, with one nested adapter object for each selection level. Reading starts at Data, which
 * hands the ngpSocial_acknowledgeFriend object, buffered, to NgpSocial_acknowledgeFriend. That
 * adapter reads __typename first, then rewinds and runs each matching fragment adapter over the
 * same object. The success fragment descends further into Notification and NgpCurrentPlayer.
 * Writing mirrors this path: fragment adapters write their fields into the object their parent's
 * wrapper has already opened, so they never begin or end objects themselves.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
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
import com.netflix.nfgsdk.internal.graphql.`data`.AcknowledgeFriendMutation

public object AcknowledgeFriendMutation_ResponseAdapter {
  /**
   * Top-level adapter for the mutation's data object; its single field is required, so a Data
   * value is never built without it.
   */
  public object Data : Adapter<AcknowledgeFriendMutation.Data> {
    /**
     * selectName returns a match's position in this list, and the when branches key on those
     * positions, so reordering the list means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpSocial_acknowledgeFriend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.Data {
      var _ngpSocial_acknowledgeFriend: AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend? = null

      // The loop ends as soon as selectName gives anything but 0; if the key appears twice, the
      // later assignment overwrites the earlier, so the last occurrence wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object so that the reader.rewind() calls in
          // NgpSocial_acknowledgeFriend can replay it once for each fragment.
          0 -> _ngpSocial_acknowledgeFriend = NgpSocial_acknowledgeFriend.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent key leaves the local null, and missingField then throws instead of building
      // Data.
      return AcknowledgeFriendMutation.Data(
        ngpSocial_acknowledgeFriend = _ngpSocial_acknowledgeFriend ?: missingField(reader, "ngpSocial_acknowledgeFriend")
      )
    }

    /**
     * Writes only the field name and its value; the enclosing object is opened and closed by the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcknowledgeFriendMutation.Data) {
      writer.name("ngpSocial_acknowledgeFriend")
      NgpSocial_acknowledgeFriend.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeFriend)
    }
  }

  /**
   * Adapter for the polymorphic result object: each fragment field of the model is filled
   * independently from the same JSON object, keyed on __typename.
   */
  public object NgpSocial_acknowledgeFriend : Adapter<AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend {
      var __typename: String? = null

      // This first pass looks only for __typename; the fragment fields are picked up afterwards by
      // rereading the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without __typename cannot be matched to any fragment, so check throws
      // IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPSocial_AcknowledgeNotificationSuccess: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess? = null
      // evaluate is true when __typename is one of the listed names; rewind() returns the reader
      // to the start of this object, so the fragment adapter sees every field, including those
      // passed before __typename.
      if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSocial_AcknowledgeNotificationSuccess = OnNGPSocial_AcknowledgeNotificationSuccess.fromJson(reader, customScalarAdapters)
      }

      // The checks are independent, not exclusive: for __typename
      // NGPSocial_AcknowledgeNotificationError, this check and the error-outcome check below both
      // pass, so the object is read twice and both fields get the same developerMessage.
      var _onNGPSocial_AcknowledgeNotificationError: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError? = null
      if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSocial_AcknowledgeNotificationError = OnNGPSocial_AcknowledgeNotificationError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPSocial_ErrorOutcome: AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome? = null
      // This list covers eleven error types. A typename outside every list leaves all three
      // fragments null, and reading still succeeds because only __typename is required.
      if (possibleTypes("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError", "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError", "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError", "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSocial_ErrorOutcome = OnNGPSocial_ErrorOutcome.fromJson(reader, customScalarAdapters)
      }

      return AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend(
        __typename = __typename,
        onNGPSocial_AcknowledgeNotificationSuccess = _onNGPSocial_AcknowledgeNotificationSuccess,
        onNGPSocial_AcknowledgeNotificationError = _onNGPSocial_AcknowledgeNotificationError,
        onNGPSocial_ErrorOutcome = _onNGPSocial_ErrorOutcome
      )
    }

    /**
     * Mirrors fromJson: __typename comes first, then the fields of every non-null fragment are
     * appended into the same object, in declaration order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPSocial_AcknowledgeNotificationSuccess != null) {
        OnNGPSocial_AcknowledgeNotificationSuccess.toJson(writer, customScalarAdapters, value.onNGPSocial_AcknowledgeNotificationSuccess)
      }
      if (value.onNGPSocial_AcknowledgeNotificationError != null) {
        OnNGPSocial_AcknowledgeNotificationError.toJson(writer, customScalarAdapters, value.onNGPSocial_AcknowledgeNotificationError)
      }
      if (value.onNGPSocial_ErrorOutcome != null) {
        OnNGPSocial_ErrorOutcome.toJson(writer, customScalarAdapters, value.onNGPSocial_ErrorOutcome)
      }
    }
  }

  /**
   * Fragment read when __typename is NGPSocial_AcknowledgeNotificationSuccess; both of its fields
   * are nullable, so absent keys simply yield nulls.
   */
  public object OnNGPSocial_AcknowledgeNotificationSuccess : Adapter<AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("notifications", "ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess {
      var _notifications: List<AcknowledgeFriendMutation.Notification?>? = null
      var _ngpCurrentPlayer: AcknowledgeFriendMutation.NgpCurrentPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each element may be null, and the list
          // itself may be null. For example, [null, {"readAt": 5}] gives a two-element list whose
          // first entry is null. Plain obj() is enough here because Notification never rewinds.
          0 -> _notifications = Notification.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _ngpCurrentPlayer = NgpCurrentPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess(
        notifications = _notifications,
        ngpCurrentPlayer = _ngpCurrentPlayer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess) {
      writer.name("notifications")
      // A null list is written as JSON null; null elements inside a present list are written as
      // null entries.
      Notification.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.notifications)

      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * Adapter for each notification; readAt is kept untyped.
   */
  public object Notification : Adapter<AcknowledgeFriendMutation.Notification> {
    public val RESPONSE_NAMES: List<String> = listOf("readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.Notification {
      var _readAt: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts any JSON value, including null, and keeps it without
          // converting it to a declared type, so callers must inspect readAt's runtime type.
          0 -> _readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeFriendMutation.Notification(
        readAt = _readAt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcknowledgeFriendMutation.Notification) {
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  /**
   * Only id is selected, and it is required.
   */
  public object NgpCurrentPlayer : Adapter<AcknowledgeFriendMutation.NgpCurrentPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.NgpCurrentPlayer {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent id throws through missingField. A present ngpCurrentPlayer object without id
      // therefore fails the whole response, even though the ngpCurrentPlayer field itself is
      // nullable.
      return AcknowledgeFriendMutation.NgpCurrentPlayer(
        id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcknowledgeFriendMutation.NgpCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fragment for NGPSocial_AcknowledgeNotificationError; developerMessage is nullable, so an
   * absent key gives null rather than an error.
   */
  public object OnNGPSocial_AcknowledgeNotificationError : Adapter<AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError> {
    public val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError {
      var _developerMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError(
        developerMessage = _developerMessage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  /**
   * Shared fragment for all eleven error types listed in NgpSocial_acknowledgeFriend; it reads the
   * same single field as the acknowledge-error fragment.
   */
  public object OnNGPSocial_ErrorOutcome : Adapter<AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome> {
    public val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome {
      var _developerMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome(
        developerMessage = _developerMessage
      )
    }

    /**
     * A null developerMessage is still written, as an explicit JSON null, so the key is always
     * present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }
}
