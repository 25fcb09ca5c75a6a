/*
 * Gives the discovery page's GraphQL fragment classes the second names other parts read them by.
 * Each name returns its receiver, one of its fields, or a field at most two steps down, and
 * computes nothing. Many fields have two or three names, as properties and as functions, and these
 * return the same value. The names follow the data's path: page, sections connection, edges,
 * section edge, section data, gallery, carousel or list section, entity connection, entity,
 * treatment, and then artwork or video. Each name is nullable exactly where the fragment's field
 * is, and the two-step names use safe calls.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.BasicImage
import com.netflix.nfgsdk.internal.graphql.data.fragment.MovieOrShowEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotGallerySection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

// The discovery page's GraphQL fragments under the names depp's parts read them by: properties
// for some parts, accessor functions for others, each the fragment's own field.

// The page
val PinotSectionListPage.tracking: PinotSectionListPageSummary get() = pinotSectionListPageSummary
/**
 * trackingId reads the summary's requestId, so a page's tracking id and its request id are the
 * same string.
 */
val PinotSectionListPageSummary.TrackingInfo.trackingId: String get() = requestId
/**
 * sections(), connection and metadata all return the same nullable sections connection; null means
 * the page brought no sections.
 */
fun PinotSectionListPage.sections(): PinotSectionListPage.Sections? = sections
val PinotSectionListPage.connection: PinotSectionListPage.Sections? get() = sections
val PinotSectionListPage.metadata: PinotSectionListPage.Sections? get() = sections
/**
 * paging and pageInfo() both return the connection's non-null page info.
 */
val PinotSectionListPage.Sections.paging: PinotSectionListPage.PageInfo get() = pageInfo
/**
 * cursor is the page info's endCursor, the point from which the next sections are asked for; it is
 * null where the server gives none.
 */
val PinotSectionListPage.PageInfo.cursor: String? get() = endCursor
fun PinotSectionListPage.Sections.edges(): List<PinotSectionListPage.Edge>? = edges
fun PinotSectionListPage.Sections.pageInfo(): PinotSectionListPage.PageInfo = pageInfo
fun PinotSectionListPage.PageInfo.hasNextPage(): Boolean = hasNextPage

// A page's section edges
val PinotSectionListPage.Edge.node: PinotSectionEdge get() = pinotSectionEdge
/**
 * The property and function forms of the edge's node both return the same non-null section edge.
 */
fun PinotSectionListPage.Edge.node(): PinotSectionEdge = pinotSectionEdge
/**
 * template and section() return the same nullable node; placement returns the edge's id.
 */
val PinotSectionEdge.template: PinotSectionEdge.Node? get() = node
val PinotSectionEdge.placement: String get() = id
fun PinotSectionEdge.section(): PinotSectionEdge.Node? = node
/**
 * section and fragment() both return the node's section data, which is null when the node carries
 * none.
 */
val PinotSectionEdge.Node.section: PinotSectionData? get() = pinotSectionData
fun PinotSectionEdge.Node.fragment(): PinotSectionData? = pinotSectionData

// A section
fun PinotSectionData.typename(): String = __typename
/**
 * paging returns the section's logging data, and pagesUntil reads that data's trackId, so
 * pagesUntil is null when either of them is missing.
 */
val PinotSectionData.paging: PinotSectionData.LoggingData? get() = loggingData
val PinotSectionData.LoggingData.pagesUntil: Int? get() = trackId
/**
 * title is the section's display string.
 */
val PinotSectionData.title: String? get() = displayString
/**
 * Each section kind is a nullable fragment field. The properties here and the functions below
 * return the same three fields.
 */
val PinotSectionData.galleryItems: PinotGallerySection? get() = pinotGallerySection
val PinotSectionData.carouselItems: PinotCarouselSection? get() = pinotCarouselSection
val PinotSectionData.listItems: PinotListSection? get() = pinotListSection
fun PinotSectionData.gallerySection(): PinotGallerySection? = pinotGallerySection
fun PinotSectionData.carouselSection(): PinotCarouselSection? = pinotCarouselSection
fun PinotSectionData.listSection(): PinotListSection? = pinotListSection
/**
 * treatment(), getTreatment() and trailingItem all return the same nullable section treatment.
 */
fun PinotSectionData.treatment(): PinotSectionData.SectionTreatment? = sectionTreatment
fun PinotSectionData.getTreatment(): PinotSectionData.SectionTreatment? = sectionTreatment
val PinotSectionData.trailingItem: PinotSectionData.SectionTreatment? get() = sectionTreatment
/**
 * variant and name() both give the treatment's __typename, the kind of string that
 * shouldShowTrailingCard compares.
 */
val PinotSectionData.SectionTreatment.variant: String get() = __typename
fun PinotSectionData.SectionTreatment.name(): String = __typename
/**
 * Returns null when the treatment carries no multi-headline fragment.
 */
fun PinotSectionData.SectionTreatment.multiHeadline(): PinotMultiHeadlineSectionTreatment? = pinotMultiHeadlineSectionTreatment

// A multi-headline section's treatment
fun PinotMultiHeadlineSectionTreatment.headline(): String? = headline
/**
 * subheadline reads the field subHeadline.
 */
fun PinotMultiHeadlineSectionTreatment.subheadline(): String? = subHeadline
/**
 * The list of orientation entries is nullable; each entry pairs an orientation with its
 * showGradient flag.
 */
fun PinotMultiHeadlineSectionTreatment.orientationTreatments(): List<PinotMultiHeadlineSectionTreatment.OrientationMetadatum>? = orientationMetadata
fun PinotMultiHeadlineSectionTreatment.OrientationMetadatum.orientation(): Orientation = orientation
/**
 * showBackground reads showGradient.
 */
fun PinotMultiHeadlineSectionTreatment.OrientationMetadatum.showBackground(): Boolean = showGradient

// A section's entities
val PinotGallerySection.Entities.connection: PinotEntityConnection get() = pinotEntityConnection
/**
 * For each of the three section kinds, the property and the function named connection return the
 * same non-null entity connection.
 */
val PinotCarouselSection.Entities.connection: PinotEntityConnection get() = pinotEntityConnection
val PinotListSection.Entities.connection: PinotEntityConnection get() = pinotEntityConnection
fun PinotGallerySection.Entities.connection(): PinotEntityConnection = pinotEntityConnection
fun PinotCarouselSection.Entities.connection(): PinotEntityConnection = pinotEntityConnection
fun PinotListSection.Entities.connection(): PinotEntityConnection = pinotEntityConnection
/**
 * entities() and items() return the same nullable entities field for each section kind.
 */
fun PinotGallerySection.entities(): PinotGallerySection.Entities? = entities
fun PinotCarouselSection.entities(): PinotCarouselSection.Entities? = entities
fun PinotListSection.entities(): PinotListSection.Entities? = entities
fun PinotGallerySection.items(): PinotGallerySection.Entities? = entities
fun PinotCarouselSection.items(): PinotCarouselSection.Entities? = entities
fun PinotListSection.items(): PinotListSection.Entities? = entities
/**
 * edges holds the entities fetched so far, while totalCount counts all of them. For example,
 * PinotPagination.hasMoreItems reports more to load when 10 edges sit under a totalCount of 25.
 */
fun PinotEntityConnection.edges(): List<PinotEntityConnection.Edge>? = edges
fun PinotEntityConnection.totalCount(): Int = totalCount
/**
 * An edge's node can be null. A node's entity() and fragment() both return its non-null entity.
 */
fun PinotEntityConnection.Edge.node(): PinotEntityConnection.Node? = node
fun PinotEntityConnection.Node.entity(): PinotUIEntity = pinotUIEntity
fun PinotEntityConnection.Node.fragment(): PinotUIEntity = pinotUIEntity

// An entity
val PinotUIEntity.typeName: String get() = __typename
/**
 * game, entity and boxshot each return one treatment fragment, and each is null when the entity
 * lacks that treatment.
 */
val PinotUIEntity.game: PinotAppIconEntityTreatment? get() = pinotAppIconEntityTreatment
val PinotUIEntity.entity: PinotBoxShotEntityTreatment? get() = pinotBoxShotEntityTreatment
val PinotUIEntity.boxshot: PinotStandardBoxshotEntityTreatment? get() = pinotStandardBoxshotEntityTreatment
/**
 * header chains with safe calls, so it is null when either the standard treatment or its unified
 * entity is missing.
 */
val PinotUIEntity.header: PinotStandardBoxshotEntityTreatment.UnifiedEntity? get() = pinotStandardBoxshotEntityTreatment?.unifiedEntity

// An app icon
val PinotAppIconEntityTreatment.appIcon: PinotAppIconEntityTreatment get() = this
/**
 * details and caption go through unifiedEntity with a safe call, so they are null when the unified
 * entity is missing.
 */
val PinotAppIconEntityTreatment.details: PinotAppIconEntityTreatment.OnGame? get() = unifiedEntity?.onGame
val PinotAppIconEntityTreatment.caption: SubGameInfo? get() = unifiedEntity?.subGameInfo
/**
 * icon is null when the contextual artwork or its icon is missing.
 */
val PinotAppIconEntityTreatment.icon: PinotAppIconEntityTreatment.Icon? get() = contextualArtwork?.icon
val PinotAppIconEntityTreatment.Tag.text: String? get() = displayName
/**
 * A caption's text comes from value, then displaySubtitle, and either step can be null.
 */
val SubGameInfo.value: SubGameInfo.SubGame? get() = subGame
val SubGameInfo.SubGame.text: String? get() = displaySubtitle
val PinotAppIconEntityTreatment.Icon.image: BasicImage get() = basicImage

// Box art and standard box art
val BasicImage.artwork: BasicImage get() = this
/**
 * details, like artwork above, returns the image itself, so chains ending in either name reach the
 * same BasicImage.
 */
val BasicImage.details: BasicImage get() = this
/**
 * The box art chain runs artwork, image, details: the first two steps are nullable and the last
 * returns the non-null basic image.
 */
val PinotBoxShotEntityTreatment.artwork: PinotBoxShotEntityTreatment.ContextualArtwork? get() = contextualArtwork
val PinotBoxShotEntityTreatment.ContextualArtwork.image: PinotBoxShotEntityTreatment.VerticalArtwork? get() = verticalArtwork
val PinotBoxShotEntityTreatment.VerticalArtwork.details: BasicImage get() = basicImage
/**
 * node is non-null, while video can be null because the movie-or-show entity may carry no video
 * summary.
 */
val PinotBoxShotEntityTreatment.UnifiedEntity.node: MovieOrShowEntity get() = movieOrShowEntity
val PinotBoxShotEntityTreatment.UnifiedEntity.video: VideoSummaryData? get() = movieOrShowEntity.videoSummaryData
val MovieOrShowEntity.video: VideoSummaryData? get() = videoSummaryData
/**
 * The standard box art chain runs image, variant, artwork, with the same nullability as the box
 * art chain above.
 */
val PinotStandardBoxshotEntityTreatment.image: PinotStandardBoxshotEntityTreatment.ContextualArtwork? get() = contextualArtwork
val PinotStandardBoxshotEntityTreatment.ContextualArtwork.variant: PinotStandardBoxshotEntityTreatment.VerticalArtwork? get() = verticalArtwork
val PinotStandardBoxshotEntityTreatment.VerticalArtwork.artwork: BasicImage get() = basicImage
val PinotStandardBoxshotEntityTreatment.UnifiedEntity.content: MovieOrShowEntity get() = movieOrShowEntity
/**
 * title returns the video summary, not a string. The text comes from localized, which is the
 * summary itself, and then text, which reads the summary's title.
 */
val MovieOrShowEntity.title: VideoSummaryData? get() = videoSummaryData
val VideoSummaryData.localized: VideoSummaryData get() = this
val VideoSummaryData.text: String? get() = title

// An action
val AnyAction.target: AnyAction get() = this
/**
 * target is the action itself, and actionType is its __typename.
 */
val AnyAction.actionType: String get() = __typename
