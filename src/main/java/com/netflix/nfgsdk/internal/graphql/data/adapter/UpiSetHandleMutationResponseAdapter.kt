/*
 * Converts the JSON response of the UPI set-handle mutation to and from UpiSetHandleMutation model
 * objects. Data reads the single upiSetHandle field and passes it to UpiSetHandle. UpiSetHandle
 * reads __typename first, rewinds the object, and hands it to whichever of the four branch
 * adapters has a type name that matches exactly. The three error branches read their alert through
 * Alert, Alert1 or Alert2, and each of those rewinds again so the shared alert-fields fragment
 * adapter reads the same object. Those rewinds depend on the obj(true) wrappers, which buffer the
 * objects being rewound. Every toJson writes names into an object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.UpiSetHandleMutation

public object UpiSetHandleMutationResponseAdapter {
  public object Data : Adapter<UpiSetHandleMutation.Data> {
    /**
     * selectName returns a position in this list, so index 0 in fromJson means upiSetHandle, and
     * any other result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Data {
      var _upiSetHandle: UpiSetHandleMutation.UpiSetHandle? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole upiSetHandle object so that UpiSetHandle.fromJson can
          // rewind it. nullable() turns a JSON null into a null upiSetHandle without calling
          // UpiSetHandle.
          0 -> _upiSetHandle = UpiSetHandle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response with no upiSetHandle key also leaves this field null, and no missingField error
      // is raised.
      return UpiSetHandleMutation.Data(
        upiSetHandle = _upiSetHandle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.Data,
    ) {
      writer.name("upiSetHandle")
      // The key is always written; when upiSetHandle is null, nullable() writes a JSON null as its
      // value.
      UpiSetHandle.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  public object UpiSetHandle : Adapter<UpiSetHandleMutation.UpiSetHandle> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.UpiSetHandle {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This first pass only picks up __typename. The rest of the object is read later by a
          // branch adapter after a rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the missingField calls elsewhere, an absent __typename fails here with
      // IllegalStateException, because no branch can be chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onUPISetHandleSuccess: UpiSetHandleMutation.OnUPISetHandleSuccess? = null
      // The match is on exact strings. For
      // {"__typename":"UPIHandleValidationError","alert":{...}}, only the validation-error branch
      // below runs and the other three fields stay null. A type name that matches none of the four
      // leaves all four null.
      if (__typename == "UPISetHandleSuccess") {
        // The loop above has already moved past __typename, so without going back to the object's
        // start the branch adapter would miss fields. The rewind works only because Data wrapped
        // this object with obj(true).
        reader.rewind()
        _onUPISetHandleSuccess = OnUPISetHandleSuccess.fromJson(reader, customScalarAdapters)
      }

      var _onUPIHandleValidationError: UpiSetHandleMutation.OnUPIHandleValidationError? = null
      if (__typename == "UPIHandleValidationError") {
        reader.rewind()
        _onUPIHandleValidationError = OnUPIHandleValidationError.fromJson(reader, customScalarAdapters)
      }

      var _onUPIHandleModerationError: UpiSetHandleMutation.OnUPIHandleModerationError? = null
      if (__typename == "UPIHandleModerationError") {
        reader.rewind()
        _onUPIHandleModerationError = OnUPIHandleModerationError.fromJson(reader, customScalarAdapters)
      }

      var _onUPIHandleUnavailableError: UpiSetHandleMutation.OnUPIHandleUnavailableError? = null
      if (__typename == "UPIHandleUnavailableError") {
        reader.rewind()
        _onUPIHandleUnavailableError = OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters)
      }

      // At most one of the four branch fields is non-null, because the four checks compare against
      // distinct names.
      return UpiSetHandleMutation.UpiSetHandle(
        __typename = __typename,
        onUPISetHandleSuccess = _onUPISetHandleSuccess,
        onUPIHandleValidationError = _onUPIHandleValidationError,
        onUPIHandleModerationError = _onUPIHandleModerationError,
        onUPIHandleUnavailableError = _onUPIHandleUnavailableError,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.UpiSetHandle,
    ) {
      // Each non-null branch writes its fields into this same object after __typename, not under a
      // nested key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onUPISetHandleSuccess != null) {
        OnUPISetHandleSuccess.toJson(writer, customScalarAdapters, value.onUPISetHandleSuccess)
      }

      if (value.onUPIHandleValidationError != null) {
        OnUPIHandleValidationError.toJson(writer, customScalarAdapters, value.onUPIHandleValidationError)
      }

      if (value.onUPIHandleModerationError != null) {
        OnUPIHandleModerationError.toJson(writer, customScalarAdapters, value.onUPIHandleModerationError)
      }

      if (value.onUPIHandleUnavailableError != null) {
        OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, value.onUPIHandleUnavailableError)
      }
    }
  }

  public object OnUPISetHandleSuccess : Adapter<UpiSetHandleMutation.OnUPISetHandleSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPISetHandleSuccess {
      // Only handle is read here. The enclosing object's __typename was already taken by
      // UpiSetHandle.
      var _handle: UpiSetHandleMutation.Handle? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Handle.fromJson never rewinds, so obj() without buffering is enough here. A JSON null
          // gives a null handle.
          0 -> _handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpiSetHandleMutation.OnUPISetHandleSuccess(
        handle = _handle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.OnUPISetHandleSuccess,
    ) {
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  public object Handle : Adapter<UpiSetHandleMutation.Handle> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle {
      var __typename: String? = null
      var _fullHandle: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required and throws through missingField when absent, while fullHandle may
      // be missing or JSON null and then stays null.
      return UpiSetHandleMutation.Handle(
        __typename = __typename ?: missingField(reader, "__typename"),
        fullHandle = _fullHandle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.Handle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("fullHandle")
      // fullHandle is always written, as a JSON null when it is null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  public object OnUPIHandleValidationError : Adapter<UpiSetHandleMutation.OnUPIHandleValidationError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleValidationError {
      var __typename: String? = null
      var _alert: UpiSetHandleMutation.Alert? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This adapter runs on the rewound reader, so it sees __typename again and keeps its own
          // copy.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the alert object because Alert.fromJson rewinds it after reading
          // __typename.
          1 -> _alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null alert is accepted and stays null; only __typename is required.
      return UpiSetHandleMutation.OnUPIHandleValidationError(
        __typename = __typename ?: missingField(reader, "__typename"),
        alert = _alert
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.OnUPIHandleValidationError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("alert")
      Alert.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  public object Alert : Adapter<UpiSetHandleMutation.Alert> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An alert without __typename fails with IllegalStateException rather than through
      // missingField.
      check(__typename != null) {
        "__typename was not found"
      }

      // After the loop the reader sits past __typename, so rewinding lets the fragment adapter
      // read every field of this alert object from its start.
      reader.rewind()
      val _alertFields = com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)

      return UpiSetHandleMutation.Alert(
        __typename = __typename,
        alertFields = _alertFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.Alert,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same object, not under a separate key.
      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }

  public object OnUPIHandleModerationError : Adapter<UpiSetHandleMutation.OnUPIHandleModerationError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleModerationError {
      var __typename: String? = null
      var _alert: UpiSetHandleMutation.Alert1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // This follows the same steps as the validation error, but the alert is built as the
          // separate Alert1 type by its own adapter.
          1 -> _alert = Alert1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpiSetHandleMutation.OnUPIHandleModerationError(
        __typename = __typename ?: missingField(reader, "__typename"),
        alert = _alert
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.OnUPIHandleModerationError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("alert")
      Alert1.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Alert1 reads the moderation error's alert the same way Alert does: it checks __typename,
   * rewinds, then reads the fragment fields.
   */
  public object Alert1 : Adapter<UpiSetHandleMutation.Alert1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert1 {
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

      // Without this rewind the fragment adapter would start after __typename and miss fields read
      // before it.
      reader.rewind()
      val _alertFields = com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)

      return UpiSetHandleMutation.Alert1(
        __typename = __typename,
        alertFields = _alertFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.Alert1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }

  public object OnUPIHandleUnavailableError : Adapter<UpiSetHandleMutation.OnUPIHandleUnavailableError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleUnavailableError {
      var __typename: String? = null
      var _alert: UpiSetHandleMutation.Alert2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed here too, because Alert2.fromJson rewinds the alert object.
          1 -> _alert = Alert2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpiSetHandleMutation.OnUPIHandleUnavailableError(
        __typename = __typename ?: missingField(reader, "__typename"),
        alert = _alert
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.OnUPIHandleUnavailableError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("alert")
      Alert2.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Alert2 handles the unavailable-error alert with the same three steps as Alert and Alert1.
   */
  public object Alert2 : Adapter<UpiSetHandleMutation.Alert2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert2 {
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

      // The rewind relies on the buffering set up by obj(true) in OnUPIHandleUnavailableError.
      reader.rewind()
      val _alertFields = com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)

      return UpiSetHandleMutation.Alert2(
        __typename = __typename,
        alertFields = _alertFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSetHandleMutation.Alert2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter adds the alert fields to the object the caller opened, after
      // __typename.
      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
