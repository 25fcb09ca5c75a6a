/*
 * Converts the revokePushConsent mutation's response data between JSON and model objects through
 * three nested adapters. RevokePushConsentAdapter reads the top-level Data, InfosAdapter reads the
 * RevokePushConsent object, and SuccessAdapter reads each Info element. Each fromJson hands the
 * nested value to the next adapter wrapped by obj(), and toJson walks the same path. Only the
 * top-level field is required; inner fields fall back to null when absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation.Info
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation.RevokePushConsent

/**
 * JSON adapters for the data of RevokePushConsentOperation.
 */
object RevokePushConsentResponseAdapter {
  object InfosAdapter : Adapter<RevokePushConsent> {
    private val RESPONSE_NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsent {
      var infos: List<Info?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply inside out: obj() reads one Info object, nullable() allows null
          // elements, list() reads the array, and the outer nullable() allows the whole field to
          // be null. For example, {"infos":[{"success":true},null]} gives infos = [Info(success =
          // true), null].
          0 -> infos = SuccessAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RevokePushConsent(
          infos = infos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RevokePushConsent) {
      writer.name("infos")
      // Uses the same wrapper chain as fromJson, so a value read and written back keeps the same
      // JSON shape.
      SuccessAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  object RevokePushConsentAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("revokePushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var revokePushConsent: RevokePushConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> revokePushConsent = InfosAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so a response without revokePushConsent fails here instead
      // of building Data.
      if (revokePushConsent == null) {
        missingField(reader, "revokePushConsent")
      }
      return Data(
        revokePushConsent = revokePushConsent,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Data) {
      writer.name("revokePushConsent")
      InfosAdapter.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
    }
  }

  object SuccessAdapter : Adapter<Info> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both an absent success key and JSON null yield success = null, so callers cannot tell
          // the two apart.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Info(
        success = success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Info) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
