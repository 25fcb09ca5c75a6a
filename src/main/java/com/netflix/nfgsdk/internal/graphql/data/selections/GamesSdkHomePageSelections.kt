/*
 * Describes, as Apollo compiled selections, the response of a query that loads the games home page
 * along with a fixed list of videos and one logo artwork per video. Root fields read the private
 * lists below them. Each list must be declared above the list that uses it, because object
 * properties initialize in order and a list read before its own declaration would still be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionConnectionSelections as SectionListPageFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Image as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomePage as PinotPage
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.Video

public object GamesSdkHomePageSelections {
  /**
   * The non-null __typename decides whether the section fragment applies. Its fields are read only
   * when the type name is one of the listed possible types, for example
   * PinotDefaultGamesSdkHomePage; for any other type only __typename is kept.
   */
  private val pageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotSectionListPage",
      possibleTypes = listOf("AB71816_PinotDefaultDetailsPage",
          "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
          "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage",
          "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage",
          "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage",
          "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
          "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage",
          "PinotPausedPlaybackAdPage")
    ).selections(SectionListPageFragmentSelections.sectionSelections).build(),
  )

  /**
   * The artwork url is nullable, so callers must handle an artwork that has no url.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * For each video this reads its non-null id and one artwork. The artwork's arguments are fixed
   * here rather than passed as variables: a cropped brand logo in WEBP, light tone, the closest
   * match to height 96 and default scaling.
   */
  private val assetSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "artwork",
      type = Artwork.type
    ).arguments(listOf(
      CompiledArgument.Builder(Video.paramsArgument).value(
        mapOf<String, Any>(
          "artworkType" to "BRAND_LOGO_CROPPED",
          "format" to "WEBP",
          "dimension" to mapOf<String, Any>(
            "height" to 96,
            "matchStrategy" to "CLOSEST",
            "scaleStrategy" to "DEFAULT"
            ),
          "features" to mapOf<String, Any>(
            "tone" to "LIGHT",
            "forceBrandLogo" to "NETFLIX_GAMES"
            )
          )
        ).build()
    )).selections(urlSelections).build()
  )

  /**
   * The page takes its argument from the operation variable options, whose name must match the
   * operation's declaration. Videos has no variable: it uses a hardcoded one-element id list and
   * is read under the alias globalAssets, so responses carry that key, and both the list and its
   * items may be null.
   */
  @JvmStatic
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pinotGamesSdkHomePage",
      type = PinotPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.getMetrics()).value(CompiledVariable("options")).build()
    )).selections(pageSelections).build(),
    CompiledField.Builder(
        name = "videos",
        type = Video.type.list()
    ).alias("globalAssets")
      .arguments(listOf(
        CompiledArgument.Builder(Query.equals()).value(listOf<Any>(80148069)).build()
    )).selections(assetSelections).build()
  )
}
