/*
 * Defines an Apollo GraphQL query that fetches the aggregated value of a single stat, named by
 * aggregatedStatName. Apollo takes the fixed operation text, id and name from the companion
 * object. It writes the one variable through AggregatedStatVariablesAdapter and parses the reply
 * with AggregatedStatQuery_ResponseAdapter into Data. Data's nullable field wraps the
 * aggregatedStatOutcome fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.selections.AggregatedStatValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class GetAggregatedStatValueQuery(
  public val aggregatedStatName: String,
) : Query<GetAggregatedStatValueQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The operation text declares one non-null ID variable, $aggregatedStatName, so
   * aggregatedStatName is the only value this query gives the adapter to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    AggregatedStatVariablesAdapter.writeAggregatedStatName(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = AggregatedStatQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the Query type under the name data, using the field selections
   * from AggregatedStatValueSelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(
        selections = AggregatedStatValueSelections.aggregatedStatValue
    ).build()
  }

  /**
   * Equality and hashCode depend only on aggregatedStatName, so two queries for the same stat
   * compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other === null || other::class != this::class) return false
    other as GetAggregatedStatValueQuery
    return aggregatedStatName == other.aggregatedStatName
  }

  override fun hashCode(): Int = aggregatedStatName.hashCode()

  override fun toString(): String = "GetAggregatedStatValueQuery(aggregatedStatName=" + aggregatedStatName + ")"

  public data class Data(
    public val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?,
  ) : Query.Data

  /**
   * __typename names the concrete outcome. Per the fragment, it is either
   * NGPStat_StatValueSuccess, which carries statDefinitionName and aggregatedStatValueAsInt, or
   * one of two error types that select only __typename.
   */
  public data class NgpStat_aggregatedStatValue(
    public val __typename: String,
    public val aggregatedStatOutcome: AggregatedStatOutcome,
  )

  public companion object {
    public const val OPERATION_ID: String = "b932979a-2515-41a3-a509-21aaa38e0c04"

    /**
     * A getter rebuilds this string on each read. Each ${'$'} yields a literal dollar sign, so
     * $aggregatedStatName reaches the server as a GraphQL variable instead of being taken as
     * Kotlin string interpolation.
     */
    public val OPERATION_DOCUMENT: String
      public get() = "query GetAggregatedStatValue(${'$'}aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: ${'$'}aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    public const val OPERATION_NAME: String = "GetAggregatedStatValue"
  }
}
