/*
 * Converts the send-invitation mutation's response between JSON and its Kotlin data classes using
 * Apollo adapters. SendInvitationAdapter handles the top-level data object and passes its single
 * ngpFriendship_sendInvitation field to SendInvitationResultAdapter through a buffered object
 * wrapper. That adapter reads __typename first. It then rewinds the buffered object and lets the
 * matching inline-fragment adapter read the fields again. The six fragment adapters each read or
 * write one nullable string field and never open or close an object themselves, so their fields
 * land in the object opened by the wrapper.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.OnAssociatedPlayerFriendshipLimitError as AssociatedPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.OnCurrentPlayerFriendshipLimitError as CurrentPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.OnDuplicateInvitationError as DuplicateInvitationError
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.OnFriendshipAlreadyExistsError as FriendshipAlreadyExistsError
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.Data as SendInvitation
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.OnSendInvitationError as SendInvitationError
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.SendInvitation as SendInvitationResult
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation.OnSendInvitationSuccess as SendInvitationSuccess

object SendInvitationMutation_ResponseAdapter {
  /**
   * Adapter for the top-level response data; it requires the one result field to be present and
   * fails rather than build partial data.
   */
  object SendInvitationAdapter : Adapter<SendInvitation> {
    /**
     * Lookup list for selectName; its index 0 is the only field this adapter collects.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_sendInvitation")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitation =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitation,
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * Fields are matched by position in RESPONSE_NAMES, so a selectName result of 0 means
     * ngpFriendship_sendInvitation; any other result leaves the loop and the object is built from
     * what was collected.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitation {
      var result: SendInvitationResult? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens, closes and fully buffers the nested JSON object; that buffering is
          // what lets SendInvitationResultAdapter.read call reader.rewind() and read the same
          // object a second time for its fragments.
          0 -> result =  SendInvitationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A null result here means the field never appeared, and missingField raises an error naming
      // ngpFriendship_sendInvitation instead of returning an object.
      return SendInvitation(
        ngpFriendshipSendInvitation =  result ?: missingField(reader, "ngpFriendship_sendInvitation")
      )
    }

    /**
     * Writes only the field name and the nested object; the enclosing data object must already be
     * open on the writer.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitation,
    ) {
      val result: SendInvitationResult = `value`.ngpFriendshipSendInvitation
      writer.name("ngpFriendship_sendInvitation")
      // Uses the same obj(true) wrapper as read, so the braces around the result object come from
      // here and not from SendInvitationResultAdapter.write.
      SendInvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters, result)
    }
  }

  /**
   * Adapter for the result whose concrete type is given by __typename; each possible type maps to
   * one nullable fragment property on SendInvitationResult, and only a fragment whose type matches
   * is filled.
   */
  object SendInvitationResultAdapter : Adapter<SendInvitationResult> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationResult =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitationResult,
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * Two passes over one buffered object: the first keeps only __typename, the second, after
     * rewind, lets a matching fragment adapter pick out its own fields. For example,
     * {"__typename":"NGPFriendship_DuplicateInvitationError","description":"x"} gives a typename
     * on the first pass. The duplicate branch then matches, and the reader is rewound.
     * DuplicateInvitationErrorAdapter reads description "x", and the other five fragments stay
     * null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationResult {
      var typename: String? = null
      var success: SendInvitationSuccess? = null
      var duplicate: DuplicateInvitationError? = null
      var alreadyExists: FriendshipAlreadyExistsError? = null
      var sendError: SendInvitationError? = null
      var currentPlayerLimitError: CurrentPlayerFriendshipLimitError? = null
      var associatedPlayerLimitError: AssociatedPlayerFriendshipLimitError? = null

      // Only __typename is listed, so this pass stores nothing else even though it moves the
      // reader past the whole object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so reading fails with IllegalStateException.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // possibleTypes(...).evaluate is true when the typename is the listed type, with
      // falseVariables and deferredFragmentIdentifiers passed through from the scalar adapters;
      // each of the six checks names a different type, so one typename matches at most one of
      // them.
      if(possibleTypes("NGPFriendship_SendInvitationSuccess").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
        // The first pass has already consumed the object, so rewind returns to its start; without
        // it the fragment adapter would find no fields left and build an empty fragment.
        reader.rewind()
        success =  SendInvitationSuccessAdapter.read(reader, customScalarAdapters)
      }
      if(possibleTypes("NGPFriendship_DuplicateInvitationError").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
        reader.rewind()
        duplicate =  DuplicateInvitationErrorAdapter.read(reader, customScalarAdapters)
      }
      if(possibleTypes("NGPFriendship_FriendshipAlreadyExistsError").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
        reader.rewind()
        // The checks do not stop at a match; each one rewinds independently, so their order does
        // not affect which fragment is filled.
        alreadyExists =
            FriendshipAlreadyExistsErrorAdapter.read(reader, customScalarAdapters)
      }
      if(possibleTypes("NGPFriendship_SendInvitationError").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
        reader.rewind()
        sendError =  SendInvitationErrorAdapter.read(reader, customScalarAdapters)
      }
      if(possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
        reader.rewind()
        currentPlayerLimitError =
            CurrentPlayerLimitErrorAdapter.read(reader, customScalarAdapters)
      }
      if(possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
        reader.rewind()
        associatedPlayerLimitError =
            AssociatedPlayerLimitErrorAdapter.read(reader, customScalarAdapters)
      }

      // A typename that matches none of the six types still returns a result, carrying the
      // typename with every fragment property null.
      return SendInvitationResult(
        typename = typename,
        onSendInvitationSuccess = success,
        onDuplicateInvitationError = duplicate,
        onFriendshipAlreadyExistsError = alreadyExists,
        onSendInvitationError = sendError,
        onCurrentPlayerFriendshipLimitError = currentPlayerLimitError,
        onAssociatedPlayerFriendshipLimitError = associatedPlayerLimitError
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment into the same open object,
     * mirroring read; the fragment adapters emit bare name/value pairs, so the object wrapper
     * supplies the braces.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitationResult,
    ) {
      val typename: String = value.typename

      val success: SendInvitationSuccess? = value.onSendInvitationSuccess

      val duplicate: DuplicateInvitationError? = value.onDuplicateInvitationError

      val alreadyExists: FriendshipAlreadyExistsError? = value.onFriendshipAlreadyExistsError

      val sendError: SendInvitationError? = value.onSendInvitationError

      val currentPlayerLimitError: CurrentPlayerFriendshipLimitError? =
          value.onCurrentPlayerFriendshipLimitError

      val associatedPlayerLimitError: AssociatedPlayerFriendshipLimitError? =
          value.onAssociatedPlayerFriendshipLimitError

      // typename is non-null and is written even when no fragment is set, so an unrecognised type
      // survives a write and read round trip.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, typename)
      // Each null check skips a fragment that read left unset, so normally only the matched type's
      // fields follow __typename.
      if (success != null) {
        SendInvitationSuccessAdapter.write(writer, customScalarAdapters, success)
      }

      if (duplicate != null) {
        DuplicateInvitationErrorAdapter.write(writer, customScalarAdapters, duplicate)
      }

      if (alreadyExists != null) {
        FriendshipAlreadyExistsErrorAdapter.write(writer, customScalarAdapters, alreadyExists)
      }

      if (sendError != null) {
        SendInvitationErrorAdapter.write(writer, customScalarAdapters, sendError)
      }

      if (currentPlayerLimitError != null) {
        CurrentPlayerLimitErrorAdapter.write(writer, customScalarAdapters, currentPlayerLimitError)
      }

      if (associatedPlayerLimitError != null) {
        AssociatedPlayerLimitErrorAdapter.write(writer, customScalarAdapters,
            associatedPlayerLimitError)
      }
    }
  }

  /**
   * One of five error fragments that carry only a nullable description; it reads and writes that
   * single field inside the result object.
   */
  object AssociatedPlayerLimitErrorAdapter : Adapter<AssociatedPlayerFriendshipLimitError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    /**
     * fromJson and toJson only delegate, so read and write hold the logic and are called directly
     * by SendInvitationResultAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AssociatedPlayerFriendshipLimitError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AssociatedPlayerFriendshipLimitError,
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * Reads from the current position of a rewound reader and never begins or ends an object, so
     * it relies on the caller having opened the result object.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AssociatedPlayerFriendshipLimitError {
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave description null, since the local starts as
          // null and NullableStringAdapter accepts null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AssociatedPlayerFriendshipLimitError(
        description = description
      )
    }

    /**
     * Emits the description key even when the value is null, writing a JSON null, and adds no
     * braces of its own.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AssociatedPlayerFriendshipLimitError,
    ) {
      val description: String? = value.description

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, description)
    }
  }

  /**
   * Same single-field pattern as AssociatedPlayerLimitErrorAdapter; its value fills
   * onCurrentPlayerFriendshipLimitError.
   */
  object CurrentPlayerLimitErrorAdapter : Adapter<CurrentPlayerFriendshipLimitError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPlayerFriendshipLimitError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPlayerFriendshipLimitError,
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * Runs only after the reader is rewound to the start of the result object.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPlayerFriendshipLimitError {
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentPlayerFriendshipLimitError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPlayerFriendshipLimitError,
    ) {
      val description: String? = value.description

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, description)
    }
  }

  /**
   * Same single-field pattern; its value fills onDuplicateInvitationError when __typename is
   * NGPFriendship_DuplicateInvitationError.
   */
  object DuplicateInvitationErrorAdapter : Adapter<DuplicateInvitationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DuplicateInvitationError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DuplicateInvitationError,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DuplicateInvitationError {
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DuplicateInvitationError(
        description = description
      )
    }

    /**
     * Writes description as a bare pair into the object already holding __typename.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DuplicateInvitationError,
    ) {
      val description: String? = value.description

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, description)
    }
  }

  /**
   * Same single-field pattern; its value fills onFriendshipAlreadyExistsError.
   */
  object FriendshipAlreadyExistsErrorAdapter : Adapter<FriendshipAlreadyExistsError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipAlreadyExistsError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipAlreadyExistsError,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipAlreadyExistsError {
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FriendshipAlreadyExistsError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipAlreadyExistsError,
    ) {
      val description: String? = value.description

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, description)
    }
  }

  /**
   * Same single-field pattern for the general send-invitation error; its value fills
   * onSendInvitationError.
   */
  object SendInvitationErrorAdapter : Adapter<SendInvitationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendInvitationError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitationError,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationError {
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendInvitationError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitationError,
    ) {
      val description: String? = value.description

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, description)
    }
  }

  /**
   * The success fragment carries receiverId instead of description but follows the same
   * single-field read and write pattern.
   */
  object SendInvitationSuccessAdapter : Adapter<SendInvitationSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("receiverId")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendInvitationSuccess = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitationSuccess,
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * After rewind the loop walks the whole result object, including __typename, and keeps only
     * receiverId.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendInvitationSuccess {
      var receiverId: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // receiverId is nullable, so a success result can hold a null receiverId without failing
          // the read.
          0 -> receiverId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendInvitationSuccess(
        receiverId = receiverId
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendInvitationSuccess,
    ) {
      val receiverId: String? = value.receiverId

      // The key is written even when receiverId is null, so a written success fragment always has
      // a receiverId entry.
      writer.name("receiverId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, receiverId)
    }
  }
}
