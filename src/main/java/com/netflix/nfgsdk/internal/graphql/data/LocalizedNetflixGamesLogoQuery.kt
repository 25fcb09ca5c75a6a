/*
 * Describes a GraphQL query with no variables for the Apollo client. It supplies the operation
 * text, name and id, the response adapter and the compiled root field. The response parses into
 * Data: a nullable list of assets, each with an optional artwork URL.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Retrieves Netflix Games logo.
 */
class LocalizedNetflixGamesLogoQuery : Query<LocalizedNetflixGamesLogoQuery.Data> {

  /**
   * Every instance equals every other because equality depends only on the runtime class.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null || other::class != this::class) return false
    return true
  }

  /**
   * Hashing by class keeps this consistent with equals.
   */
  override fun hashCode(): Int  = this::class.hashCode()

  override fun id(): String = "5d69e517-f566-4396-b749-7152086367e7"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LocalizedNetflixGamesLogo"

  override fun adapter(): com.apollographql.apollo.api.Adapter<Data>  =
      com.netflix.nfgsdk.internal.graphql.data.adapter.GlobalAssetsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField  = com.apollographql.apollo.api.CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.QueryType.type).selections(
      com.netflix.nfgsdk.internal.graphql.data.selections.GlobalAssetsSelections.selections()).build()

  /**
   * The operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withKeys: Boolean) {
  }

  /**
   * The list, its elements, artwork and url are all nullable and each needs a null check.
   */
  data class Data(
    val globalAssets: List<GlobalAsset?>?
  ) : Query.Data {

    companion object {
      public const val VERSION: Int = 8
    }

  }

  data class GlobalAsset(
    val artwork: Artwork?
  )

  data class Artwork(
    val url: String?
  )

  /**
   * The request is fixed to a cropped, light-tone logo 96 pixels high.
   */
  companion object {
    // Query text sent to the server for this operation
    val OPERATION_DOCUMENT: String
      get() = "query LocalizedNetflixGamesLogo { globalAssets: videos(videoIds: [80148069]) { artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }"
  }
}
