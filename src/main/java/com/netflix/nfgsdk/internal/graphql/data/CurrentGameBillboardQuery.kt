/*
 * Describes one GraphQL query operation for the Apollo runtime. The data class carries the query's
 * single variable, and serializeVariables hands the whole query object to a variables adapter to
 * write it. document() and OPERATION_DOCUMENT give the query text, and adapter() supplies the
 * response adapter that builds the nested result classes. Results come back as Data holding
 * NgpCurrentPlatformGame, then Game, then HeroImageAsset, next to GatewayRequestDetails.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentGameBillboardQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentGameBillboardQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GameSelections as CurrentGameBillboardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class CurrentGameBillboardQuery(
  val imageParamsForAnimatedGameBillboard: ArtworkParams,
) : Query<CurrentGameBillboardQuery.Data> {
  /**
   * The id is a fixed string that stays paired with the text returned by document().
   */
  override fun id(): String = "39aa6b91-ff3b-453e-b780-1a8e1343d690"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "currentGameBillboard"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is not passed on, so the adapter alone decides how the ArtworkParams
    // variable is written.
    CurrentGameBillboardQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = CurrentGameBillboardQueryResponseAdapter.DataAdapter.obj()

  /**
   * Builds the root field under the Query type from the shared GameSelections list, which is
   * imported under this query's own name.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(
    selections = CurrentGameBillboardQuerySelections.selections()
  ).build()

  data class Data(
    val ngpCurrentPlatformGame: NgpCurrentPlatformGame?,
    val gatewayRequestDetails: GatewayRequestDetails?,
  ) : Query.Data

  data class NgpCurrentPlatformGame(
    val game: Game?,
  )

  /**
   * The query aliases artwork to heroImageAsset, which is why this property carries the alias
   * rather than the schema field name.
   */
  data class Game(
    val gameId: Int,
    val unifiedEntityId: String,
    val heroImageAsset: HeroImageAsset?,
  )

  data class GatewayRequestDetails(
    val __typename: String,
    val requestId: String?,
  )

  data class HeroImageAsset(
    val url: String?,
    val key: String?,
  )

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the text so Kotlin does not read
     * $imageParamsForAnimatedGameBillboard as a string template. The ArtworkParams! type matches
     * the non-null constructor property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query currentGameBillboard(${'$'}imageParamsForAnimatedGameBillboard: ArtworkParams!) { ngpCurrentPlatformGame { game { gameId unifiedEntityId heroImageAsset: artwork(params: ${'$'}imageParamsForAnimatedGameBillboard) { url key } } } gatewayRequestDetails { __typename requestId } }"
  }
}
