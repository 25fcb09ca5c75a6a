/*
 * Defines one GraphQL query operation for the Apollo client. The caller supplies the page options,
 * the section cursor and two artwork parameter sets, while page sizes and the remaining cursors
 * are fixed fields. When the query runs, serializeVariables writes these fields as the variables
 * of the document text held in the companion object, and adapter() turns the JSON response into
 * the nested Data, PinotGamesSdkHomePage, GlobalAsset and Artwork classes. rootField() supplies
 * the field tree the client walks under the response's data object. equals, hashCode and toString
 * cover all query variables, so two queries built from the same inputs compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGamesSdkHomePageQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGamesSdkMenuPageNewQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.selections.GamesSdkHomePageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Query for the games SDK menu page; rows and cols are fixed at 10.
 */
class PinotGamesSdkMenuPageNewQuery(
        val options: PinotGamesSdkHomeRequestOptionsInput?,
        val rowCursor: String?,
        val imageParamsForBoxart: ArtworkParams,
        val imageParamsForAppIcon: ArtworkParams,
) : Query<PinotGamesSdkMenuPageNewQuery.Data> {
  /**
   * Bound to $rows, which the document passes as first: to the page's sections connection, so at
   * most 10 sections are requested per call.
   */
  val rows: Int = 10

  /**
   * Bound to $cols, the first: argument of each carousel, gallery and list section's entities, so
   * each of those sections requests at most 10 entities.
   */
  val cols: Int = 10

  /**
   * Always null, so the entities connections are never given an after: cursor from this class;
   * only the section list can be paged, through rowCursor.
   */
  val entityCursor: String? = null

  /**
   * Always null, like sectionVersion; the document forwards them as the pageVersion argument of
   * sections and the sectionVersion argument of entities.
   */
  val pageVersion: String? = null

  val sectionVersion: String? = null

  /**
   * Fixed operation id that stays the same for every instance, whatever its variables.
   */
  override fun id(): String = "c435e783-2a31-4b56-9a6a-0b0963b31961"

  override fun document(): String = Companion.document()

  override fun name(): String = "pinotGamesSdkMenuPageNew"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withKeys: Boolean) {
    // Passes this instance whole, so the adapter can write its fields as the document's variables,
    // including the fixed rows and cols and the null cursor and version fields.
    PinotGamesSdkMenuPageNewQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the response adapter as an object adapter, so the JSON object under data is parsed
   * into Data.
   */
  override fun adapter(): Adapter<Data> = PinotGamesSdkHomePageQueryResponseAdapter.Data.obj()

  /**
   * Field tree for the response's data object; its selections come from
   * GamesSdkHomePageSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type,
  )
      .selections(GamesSdkHomePageSelections.selections)
      .build()

  /**
   * globalAssets is the document's alias for videos, fetched with a fixed id list and fixed logo
   * artwork parameters rather than with any of the query's variables.
   */
  data class Data(
    val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
    val globalAssets: List<GlobalAsset?>?,
  ) : Query.Data {
    companion object {
      const val SIZE: Int = 8
    }
  }

  /**
   * __typename is selected beside the fragment spread; pinotSectionListPage is nullable because
   * the fragment's fields apply only when the object has that type.
   */
  data class PinotGamesSdkHomePage(
    val __typename: String,
    val pinotSectionListPage: PinotSectionListPage?,
  ) {
    companion object {
      const val SIZE: Int = 8
    }
  }

  /**
   * Both the list elements and their artwork may be null, and url itself is nullable.
   */
  data class GlobalAsset(
    val unifiedEntityId: String,
    val artwork: Artwork?,
  )

  data class Artwork(
    val url: String?,
  )

  /**
   * rows, cols, entityCursor, pageVersion and sectionVersion hold the same values on every
   * instance, so in practice equality depends on options, rowCursor and the two artwork parameter
   * sets.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPageNewQuery) return false
    if (this.options != other.options) return false
    if (this.rows != other.rows) return false
    if (this.cols != other.cols) return false
    if (this.rowCursor != other.rowCursor) return false
    if (this.entityCursor != other.entityCursor) return false
    if (this.pageVersion != other.pageVersion) return false
    if (this.sectionVersion != other.sectionVersion) return false
    if (this.imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (this.imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  /**
   * rowCursor.hashCode() on a String? uses Kotlin's nullable extension, which gives 0 for null, so
   * a missing cursor does not throw.
   */
  override fun hashCode(): Int {
    var result = options?.hashCode()?:0
    result = 31 * result + rows.hashCode()
    result = 31 * result + cols.hashCode()
    result = 31 * result + rowCursor.hashCode()
    // 923521 is 31 to the fourth power. The three always-null fields would each add a step of 31 *
    // result + 0, so result r becomes 31³·r after them, and the boxart step makes it 31⁴·r + hash.
    // One multiplication therefore gives the same value as hashing every field in order.
    result = 923521 * result + imageParamsForBoxart.hashCode()
    result = 31 * result + imageParamsForAppIcon.hashCode()
    return result
  }

  /**
   * Lists all nine variables, including the fixed ones, in the same order the document declares
   * them.
   */
  override fun toString(): String =
      "PinotGamesSdkMenuPageNewQuery(options=${options}, rows=${rows}, cols=${cols}, rowCursor=${rowCursor}, entityCursor=${entityCursor}, pageVersion=${pageVersion}, sectionVersion=${sectionVersion}, imageParamsForBoxart=${imageParamsForBoxart}, imageParamsForAppIcon=${imageParamsForAppIcon})"

  /**
   * GraphQL document sent for this query.
   */
  companion object {
    /**
     * $rows and $cols set the page size of the section list and of each multi-entity section.
     * $rowCursor and $entityCursor are the after: cursors for those two levels, and the two image
     * parameter sets feed the icon and verticalArtwork artwork fields. The field names here must
     * stay in step with the selections and the response adapter, since those parse the reply.
     */
    fun document(): String =
        "query pinotGamesSdkMenuPageNew(\$options: PinotGamesSdkHomeRequestOptionsInput, \$rows: Int!, \$cols: Int!, \$rowCursor: String, \$entityCursor: String, \$pageVersion: String, \$sectionVersion: String, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotGamesSdkHomePage(options: \$options) { __typename ...PinotSectionListPage } globalAssets: videos(videoIds: [80148069]) { unifiedEntityId artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotSectionListPageSummary on PinotSectionListPage { expiresTime: expires id version sessionId displayString trackingInfo { __typename requestId ... on PinotGamesSdkPageTrackingInfo { gameId gameUnifiedEntityId } } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }  fragment PinotSectionListPage on PinotSectionListPage { __typename ...PinotSectionListPageSummary sections(pageVersion: \$pageVersion, first: \$rows, after: \$rowCursor) { totalCount edges { __typename ...PinotSectionEdge } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } } }"
  }
}
