/*
 * Reads and writes the JSON response of the UPI handle availability query through nested adapter
 * objects, each handling one level of the response. Data holds the root field,
 * UpiHandleAvailability picks a variant by __typename, and the leaf adapters hand the rest of
 * their object to shared fragment adapters. Any object with a __typename is read in two passes:
 * first a scan for __typename, then rewind() so the variant or fragment adapter rereads the same
 * object from its start. The obj(true) wrappers buffer each such object so that rewinding is
 * possible. Writing mirrors reading, but it flattens variant and fragment fields into the same
 * JSON object as __typename.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.UpiHandleAvailabilityQuery

public object UpiHandleAvailabilityQueryResponseAdapter {
  public object Data : Adapter<UpiHandleAvailabilityQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("upiHandleAvailability")

    /**
     * The loop stops as soon as selectName returns anything but 0, and an absent or null field
     * leaves upiHandleAvailability null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Data {
      var _upiHandleAvailability: UpiHandleAvailabilityQuery.UpiHandleAvailability? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the nested adapter's rewind() calls can reread it, and
          // nullable() turns a JSON null into a Kotlin null.
          0 -> _upiHandleAvailability = UpiHandleAvailability.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpiHandleAvailabilityQuery.Data(
        upiHandleAvailability = _upiHandleAvailability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiHandleAvailabilityQuery.Data,
    ) {
      writer.name("upiHandleAvailability")
      UpiHandleAvailability.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiHandleAvailability)
    }
  }

  public object UpiHandleAvailability : Adapter<UpiHandleAvailabilityQuery.UpiHandleAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * This loop only looks for __typename; the variant's own fields are read after rewinding.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.UpiHandleAvailability {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No variant can be chosen without __typename, so check throws IllegalStateException with
      // this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onUPIHandleAvailable: UpiHandleAvailabilityQuery.OnUPIHandleAvailable? = null
      // The typename picks at most one variant. For example, "UPIHandleAvailable" fills
      // onUPIHandleAvailable and leaves onUPIHandleUnavailableError null, while any other typename
      // leaves both null so the result holds only __typename.
      if (__typename == "UPIHandleAvailable") {
        // rewind() moves the reader back to the start of this object so the variant adapter sees
        // all of its fields, __typename included; this depends on the buffering that obj(true)
        // sets up in Data.
        reader.rewind()
        _onUPIHandleAvailable = OnUPIHandleAvailable.fromJson(reader, customScalarAdapters)
      }

      var _onUPIHandleUnavailableError: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError? = null
      if (__typename == "UPIHandleUnavailableError") {
        reader.rewind()
        _onUPIHandleUnavailableError = OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters)
      }

      return UpiHandleAvailabilityQuery.UpiHandleAvailability(
        __typename = __typename,
        onUPIHandleAvailable = _onUPIHandleAvailable,
        onUPIHandleUnavailableError = _onUPIHandleUnavailableError
      )
    }

    /**
     * Variant fields are written into the same object right after __typename, without a name of
     * their own, matching the flattened shape that fromJson reads; the enclosing obj() wrapper
     * opens and closes the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiHandleAvailabilityQuery.UpiHandleAvailability,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onUPIHandleAvailable != null) {
        OnUPIHandleAvailable.toJson(writer, customScalarAdapters, value.onUPIHandleAvailable)
      }

      if (value.onUPIHandleUnavailableError != null) {
        OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, value.onUPIHandleUnavailableError)
      }
    }
  }

  public object OnUPIHandleAvailable : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleAvailable> {
    public val RESPONSE_NAMES: List<String> = listOf("localizedDescription")

    /**
     * localizedDescription is optional: if the field is absent, the loop ends and the result holds
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleAvailable {
      var _localizedDescription: UpiHandleAvailabilityQuery.LocalizedDescription? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers localizedDescription so that LocalizedDescription can rewind it.
          0 -> _localizedDescription = LocalizedDescription.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpiHandleAvailabilityQuery.OnUPIHandleAvailable(
        localizedDescription = _localizedDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiHandleAvailabilityQuery.OnUPIHandleAvailable,
    ) {
      writer.name("localizedDescription")
      LocalizedDescription.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  public object LocalizedDescription : Adapter<UpiHandleAvailabilityQuery.LocalizedDescription> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then rewinds so the localized string fragment adapter parses the
     * whole object, __typename included; a missing __typename throws before any fragment parsing
     * starts.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.LocalizedDescription {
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

      reader.rewind()
      val _localizedStringFields = com.netflix.nfgsdk.internal.graphql.`data`.fragment.LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)

      return UpiHandleAvailabilityQuery.LocalizedDescription(
        __typename = __typename,
        localizedStringFields = _localizedStringFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiHandleAvailabilityQuery.LocalizedDescription,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go into the same object after __typename, matching how fromJson reads both
      // from one object.
      com.netflix.nfgsdk.internal.graphql.`data`.fragment.LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  public object OnUPIHandleUnavailableError : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError> {
    public val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError {
      var _alert: UpiHandleAvailabilityQuery.Alert? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError(
        alert = _alert
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError,
    ) {
      writer.name("alert")
      Alert.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  public object Alert : Adapter<UpiHandleAvailabilityQuery.Alert> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Follows the same two-pass pattern as LocalizedDescription, but the rest of the object is
     * read by the AlertFieldsAdapter of CompositeMetricsCollectorBuilder.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailabilityQuery.Alert {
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

      reader.rewind()
      val _alertFields = com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)

      return UpiHandleAvailabilityQuery.Alert(
        __typename = __typename,
        alertFields = _alertFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiHandleAvailabilityQuery.Alert,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes alertFields into the current object after __typename; the obj(true) wrapper in
      // OnUPIHandleUnavailableError opens and closes that object.
      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CompositeMetricsCollectorBuilder.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
