/*
 * Converts the JSON response of the aggregated stat query into its data classes and back. Data
 * reads the one top-level field and hands its object to AggregatedStatValue. It asks for that
 * object to be buffered, because AggregatedStatValue reads the typename first and then rewinds so
 * the fragment adapter can parse the same object. Each toJson writes the same names that the
 * matching fromJson reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome as AggregatedStatFragment

public object AggregatedStatQuery_ResponseAdapter {
  public object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data> {
    /**
     * Index 0 is the only case the read loop handles; selectName skips keys not in this list, and
     * any other result ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpStat_aggregatedStatValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data {
      var ngpStat_aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null field, and obj(true) buffers the object so the rewind
          // inside AggregatedStatValue.fromJson can read it again.
          0 -> ngpStat_aggregatedStatValue = AggregatedStatValue.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears the field just stays null, unlike the required fields of
      // AggregatedStatValue.
      return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data(
        ngpStat_aggregatedStatValue = ngpStat_aggregatedStatValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data,
    ) {
      writer.name("ngpStat_aggregatedStatValue")
      // A null value is written as a JSON null after the name.
      AggregatedStatValue.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpStat_aggregatedStatValue)
    }
  }

  public object AggregatedStatValue : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
    /**
     * Only the typename is read by name here; every other key in the object is left for the
     * fragment adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
      var __typename: String? = null
      var `fragment`: AggregatedStatFragment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      `fragment` = com.netflix.nfgsdk.internal.graphql.data.fragment.ResultAdapters.ResultAdapter.fromJson(reader,
          customScalarAdapters)
      // missingField throws when a required value was not read, so an object without a __typename
      // key stops parsing here rather than returning a partial result.
      return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(
        __typename = __typename ?: missingField(reader, "__typename"),
        aggregatedStatOutcome = `fragment` ?: missingField(reader, "aggregatedStatOutcome")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call: the fragment adapter writes its own fields into the
      // same object as __typename, matching how fromJson reads both from one object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.ResultAdapters.ResultAdapter.toJson(writer,
          customScalarAdapters, value.aggregatedStatOutcome)
    }
  }
}
