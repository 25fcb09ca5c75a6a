/*
 * Describes a GraphQL query that fetches one section edge by id, together with a page of that
 * section's entities and their artwork, through the PinotSectionEdge fragment tree in
 * OPERATION_DOCUMENT. Callers supply the edge id, an optional entity cursor and two artwork
 * parameter sets. The page size and the section version are fixed inside the class. Apollo writes
 * these six values as the document's variables through the variables adapter, and reads the reply
 * into Data through the response adapter. Equality, hashing and toString cover all six values, so
 * two queries with the same arguments are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotSectionEdgeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import java.io.IOException

class PinotSectionEdgeByIdQuery(
  entityCursor: String?,
  sectionEdgeId: String,
  imageParamsForBoxart: ArtworkParams,
  imageParamsForAppIcon: ArtworkParams,
) : Query<PinotSectionEdgeByIdQuery.Data> {
  /**
   * Page size, sent as $cols to the first: argument of the carousel, gallery and list entities
   * fields. It is not a constructor argument, so every instance asks for 10 entities per page.
   */
  val cols: Int = 10
  /**
   * Sent as $entityCursor to the after: argument of the same entities fields; the document
   * declares it nullable, so null may be sent.
   */
  val entityCursor: String? = entityCursor
  /**
   * Always null for every instance; it is still sent as $sectionVersion to the sectionVersion:
   * argument of the entities fields.
   */
  val sectionVersion: String? = null
  /**
   * Sent as $sectionEdgeId, a required ID, which is the id argument of pinotSectionEdgeById.
   */
  val sectionEdgeId: String = sectionEdgeId
  /**
   * Used by the verticalArtwork alias in both box-shot treatments; imageParamsForAppIcon feeds the
   * icon alias in the app-icon treatment instead.
   */
  val imageParamsForBoxart: ArtworkParams = imageParamsForBoxart
  val imageParamsForAppIcon: ArtworkParams = imageParamsForAppIcon

  override fun id(): String = "69f0e276-6b66-4eac-a992-d4c9eb5fbc7c"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "PinotSectionEdgeById"

  override fun adapter(): Adapter<Data> = PinotSectionEdgeByIdQueryResponseAdapter.Data.obj()

  /**
   * The root "data" field takes its child selections from PinotSectionEdgeSelections, which must
   * mirror the document so that the response adapter finds the fields it reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(PinotSectionEdgeSelections.pinotSectionEdge)
      .build()

  /**
   * Writing is delegated to the generated variables adapter, which reads this object's properties;
   * withDefaults is not passed on, and any IOException from the writer propagates.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    PinotSectionEdgeByIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * Compares all six properties, including cols and sectionVersion. Those two are the same in
   * every instance, so in practice only the four constructor arguments can make two queries
   * differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionEdgeByIdQuery) return false
    if (cols != other.cols) return false
    if (entityCursor != other.entityCursor) return false
    if (sectionVersion != other.sectionVersion) return false
    if (sectionEdgeId != other.sectionEdgeId) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  /**
   * Combines the same six properties as equals, in the same order, multiplying by 31 at each step.
   * A null value hashes to 0 through Kotlin's Any?.hashCode, so with a null entityCursor the
   * result is 10, then 31*10+0=310, then 31*310+0=9610 after sectionVersion.
   */
  override fun hashCode(): Int {
    var result = cols.hashCode()
    result = 31 * result + entityCursor.hashCode()
    result = 31 * result + sectionVersion.hashCode()
    result = 31 * result + sectionEdgeId.hashCode()
    result = 31 * result + imageParamsForBoxart.hashCode()
    result = 31 * result + imageParamsForAppIcon.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotSectionEdgeByIdQuery(cols=$cols, entityCursor=$entityCursor, sectionVersion=$sectionVersion, sectionEdgeId=$sectionEdgeId, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"
  }

  /**
   * The top-level field is nullable here, so callers must handle a response with no matching edge.
   */
  data class Data(
    val pinotSectionEdgeById: PinotSectionEdgeById?,
  ) : Query.Data

  /**
   * Pairs __typename with the PinotSectionEdge fragment data, which the adapter reads from the
   * same JSON object.
   */
  data class PinotSectionEdgeById(
    val __typename: String,
    val pinotSectionEdge: PinotSectionEdge,
  )

  companion object {
    /**
     * Declares the six variables that serializeVariables writes, then spreads PinotSectionEdge,
     * which pulls in every other fragment listed after it. $cols, $sectionVersion and
     * $entityCursor reach only the carousel, gallery and list sections. The banner artwork in the
     * multi-headline treatment uses fixed inline parameters rather than a variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PinotSectionEdgeById(\$cols: Int!, \$entityCursor: String, \$sectionVersion: String, \$sectionEdgeId: ID!, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotSectionEdgeById(id: \$sectionEdgeId) { __typename ...PinotSectionEdge } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }"
  }
}
