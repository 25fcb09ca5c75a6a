/*
 * Holds the data of a GraphQL section fragment as immutable Kotlin data classes that implement
 * Apollo's Fragment.Data, with the common section fields, optional logging and treatment data, and
 * one nullable field per section shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only __typename, id and sectionId are required; every other field, including each section-shape
 * field, may be null, so readers must check them.
 */
data class PinotSectionData(
    val __typename: String,
    val id: String,
    val sectionId: String,
    val version: String?,
    val loggingData: LoggingData?,
    val displayString: String?,
    val sectionTreatment: SectionTreatment?,
    val pinotZeroItemsSection: PinotZeroItemsSection?,
    val pinotSingleItemSection: PinotSingleItemSection?,
    val pinotCarouselSection: PinotCarouselSection?,
    val pinotGallerySection: PinotGallerySection?,
    val pinotListSection: PinotListSection?,
) : Fragment.Data {

    /**
     * This specifies the logging data section of the Section.
     */
    data class LoggingData(
        val trackId: Int?,
        val feature: String?,
    )

    /**
     * This specifies the treatment section for the section type.
     */
    data class SectionTreatment(
        val __typename: String,
        val pinotStandardSectionTreatment: PinotStandardSectionTreatment?,
        val pinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment?,
        val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment?,
    ) {

        companion object {
            /**
             * Being a const val, the value is inlined into any code that reads it.
             */
            const val DEFAULT_VALUE = 8
        }
    }
}
