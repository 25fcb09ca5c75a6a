/*
 * Parses and writes the JSON data of the ReportPlayerMutation response. DataAdapter reads the
 * required reportPlayer object, ReportAdapter reads its __typename, and ReportResultAdapter reads
 * isSuccess from that same object. Unlike a type-checked fragment, the result is read for every
 * report, whatever its __typename, by rewinding the object after the first pass. obj(true) in
 * DataAdapter provides the buffering that rewind needs. Writing follows the same path, putting
 * __typename and isSuccess side by side in one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation.ReportPlayer as Report
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation.OnGameModerationResponse as ReportResult

object ReportPlayerResponseAdapter {
  object DataAdapter : Adapter<Data> {
    private val RESPONSE_FIELDS = listOf("reportPlayer")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
       return readData(jsonReader, customScalarAdapters)
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
       writeData(jsonWriter, customScalarAdapters, value)
    }

   fun readData(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var reportPlayer: Report? = null

      while(true) {
        when(jsonReader.selectName(RESPONSE_FIELDS)) {
          // obj(true) buffers reportPlayer so ReportAdapter can rewind it. There is no nullable()
          // here, so a JSON null for this key makes the read fail.
          0 -> reportPlayer = ReportAdapter.obj(true).fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      // reportPlayer is required: if the key never appeared, missingField throws instead of
      // returning Data.
      return Data(
        reportPlayer = reportPlayer ?: missingField(jsonReader, "reportPlayer")
      )
    }

   fun writeData(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      jsonWriter.name("reportPlayer")
      // obj() wraps ReportAdapter's output in its own JSON object.
      ReportAdapter.obj(true).toJson(jsonWriter, customScalarAdapters, value.reportPlayer)
    }
  }

  object ReportAdapter : Adapter<Report> {
    private val REPORT_FIELDS = listOf("__typename")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Report {
       return readReport(jsonReader, customScalarAdapters)
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Report) {
       writeReport(jsonWriter, customScalarAdapters, value)
    }

   fun readReport(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Report {
      var __typename: String? = null

      while(true) {
        when(jsonReader.selectName(REPORT_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again from the start for the result's fields
      jsonReader.rewind()
      // readResult runs for every type name and looks up its field again from the start of the
      // object, skipping __typename there as an unknown name.
      val toReportResult = ReportResultAdapter.readResult(jsonReader, customScalarAdapters)
      return Report(
        __typename = __typename ?: missingField(jsonReader, "__typename"),
        onGameModerationResponse = toReportResult
      )
    }

   fun writeReport(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Report) {
      jsonWriter.name("__typename")
      StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
      // isSuccess is written into the same object right after __typename, with no braces of its
      // own.
      ReportResultAdapter.writeResult(jsonWriter, customScalarAdapters, value.onGameModerationResponse)
    }
  }

  object ReportResultAdapter : Adapter<ReportResult> {
    /**
     * isSuccess is the only field matched here; __typename and any other key are skipped.
     */
    private val REPORT_RESULT_FIELDS = listOf("isSuccess")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportResult {
       return readResult(jsonReader, customScalarAdapters)
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportResult) {
       writeResult(jsonWriter, customScalarAdapters, value)
    }

   fun readResult(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportResult {
      var isSuccess: Boolean? = null

      while(true) {
        when(jsonReader.selectName(REPORT_RESULT_FIELDS)) {
          // NullableBooleanAdapter maps a JSON null to null, and a missing key also leaves
          // isSuccess null, so this level never fails for lack of data.
          0 -> isSuccess = NullableBooleanAdapter.fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      return ReportResult(
        isSuccess = isSuccess
      )
    }

   fun writeResult(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportResult) {
      jsonWriter.name("isSuccess")
      // isSuccess is always written, as a JSON null when unknown.
      NullableBooleanAdapter.toJson(jsonWriter, customScalarAdapters, value.isSuccess)
    }
  }
}
