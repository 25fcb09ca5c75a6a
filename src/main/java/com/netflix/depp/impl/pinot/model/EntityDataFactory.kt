/*
 * Builds the entity data kind that matches an entity fragment's GraphQL type name, passing the
 * section metadata and rank through unchanged.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as EntityFragment

internal object EntityDataFactory {
    fun create(metric: EntityFragment, rank: Int, sectionMetadata: SectionMetadata): ServerElementEntityData? {
        // Only these three type names give a result; any other name gives null, so callers must
        // handle entities that are left out.
        return when (metric.__typename) {
            "PinotAppIconEntityTreatment" -> ServerElementEntityData.AppIconEntityData(
                metric,
                sectionMetadata,
                rank
            )

            "PinotBoxShotEntityTreatment" -> ServerElementEntityData.BoxArtEntityData(
                metric,
                sectionMetadata,
                rank
            )

            "PinotStandardBoxshotEntityTreatment" -> ServerElementEntityData.StandardBoxArtEntityData(
                metric,
                sectionMetadata,
                rank
            )

            else -> null
        }
    }
}
