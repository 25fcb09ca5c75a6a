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
import com.netflix.nfgsdk.internal.graphql.`data`.CpuFrequencyMetrics

public object CpuFrequencyMetricsResponseAdapter {
  public object Data : Adapter<CpuFrequencyMetrics.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_acceptInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.Data {
      var _ngpFriendship_acceptInvitation: CpuFrequencyMetrics.NgpFriendship_acceptInvitation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpFriendship_acceptInvitation = NgpFriendship_acceptInvitation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.Data(
        ngpFriendship_acceptInvitation = _ngpFriendship_acceptInvitation ?: missingField(reader, "ngpFriendship_acceptInvitation")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuFrequencyMetrics.Data) {
      writer.name("ngpFriendship_acceptInvitation")
      NgpFriendship_acceptInvitation.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_acceptInvitation)
    }
  }

  public object NgpFriendship_acceptInvitation : Adapter<CpuFrequencyMetrics.NgpFriendship_acceptInvitation> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.NgpFriendship_acceptInvitation {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPFriendship_AcceptInvitationSuccess: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess? = null
      if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_AcceptInvitationSuccess = OnNGPFriendship_AcceptInvitationSuccess.fromJson(reader, customScalarAdapters)
      }

      var _onNGPFriendship_InvitationNotFoundError: CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError? = null
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_InvitationNotFoundError = OnNGPFriendship_InvitationNotFoundError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPFriendship_AcceptInvitationError: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError? = null
      if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_AcceptInvitationError = OnNGPFriendship_AcceptInvitationError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPFriendship_CurrentPlayerFriendshipLimitError: CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_CurrentPlayerFriendshipLimitError = OnNGPFriendship_CurrentPlayerFriendshipLimitError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPFriendship_AssociatedPlayerFriendshipLimitError: CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPFriendship_AssociatedPlayerFriendshipLimitError = OnNGPFriendship_AssociatedPlayerFriendshipLimitError.fromJson(reader, customScalarAdapters)
      }

      return CpuFrequencyMetrics.NgpFriendship_acceptInvitation(
        __typename = __typename,
        onNGPFriendship_AcceptInvitationSuccess = _onNGPFriendship_AcceptInvitationSuccess,
        onNGPFriendship_InvitationNotFoundError = _onNGPFriendship_InvitationNotFoundError,
        onNGPFriendship_AcceptInvitationError = _onNGPFriendship_AcceptInvitationError,
        onNGPFriendship_CurrentPlayerFriendshipLimitError = _onNGPFriendship_CurrentPlayerFriendshipLimitError,
        onNGPFriendship_AssociatedPlayerFriendshipLimitError = _onNGPFriendship_AssociatedPlayerFriendshipLimitError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuFrequencyMetrics.NgpFriendship_acceptInvitation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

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

  public object OnNGPFriendship_AcceptInvitationSuccess : Adapter<CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("senderId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess {
      var _senderId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess(
        senderId = _senderId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess) {
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  public object OnNGPFriendship_InvitationNotFoundError : Adapter<CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  public object OnNGPFriendship_AcceptInvitationError : Adapter<CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  public object OnNGPFriendship_CurrentPlayerFriendshipLimitError : Adapter<CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  public object OnNGPFriendship_AssociatedPlayerFriendshipLimitError : Adapter<CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

}
