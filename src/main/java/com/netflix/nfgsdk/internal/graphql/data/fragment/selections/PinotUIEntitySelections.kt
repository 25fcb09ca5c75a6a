/*
 * Builds the selections for a Pinot UI entity, whose concrete treatment is told apart by its
 * non-null __typename. Each of the four inline fragments has exactly one possible type and takes
 * its fields from another selections object. Reading
 * PinotStandardBoxshotEntityTreatmentSelections.root runs that object's init first, so its list is
 * complete by the time it is used here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotButtonFragment

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.UnifiedEntityArtwork

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSelections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object PinotUIEntitySelections {
    public val root: List<CompiledSelection>

    init {
        val appIconSelections = GameSelections.selections
        val boxShotSelections = UnifiedEntityArtwork.selections()
        val standardBoxshotSelections = PinotStandardBoxshotEntityTreatmentSelections.root
        val playGameBillboardSelections = PinotButtonFragment.selections
        // A result whose __typename matches none of the four treatment types keeps only
        // __typename.
        val selections = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("PinotAppIconEntityTreatment", listOf("PinotAppIconEntityTreatment")).selections(appIconSelections).build(),
            CompiledFragment.Builder("PinotBoxShotEntityTreatment", listOf("PinotBoxShotEntityTreatment")).selections(boxShotSelections).build(),
            CompiledFragment.Builder("PinotStandardBoxshotEntityTreatment", listOf("PinotStandardBoxshotEntityTreatment")).selections(standardBoxshotSelections).build(),
            CompiledFragment.Builder("PinotPlayGameBillboardEntityTreatment", listOf("PinotPlayGameBillboardEntityTreatment")).selections(playGameBillboardSelections).build(),
        )
        // Assigned once here, and the value never changes after init.
        root = selections
    }
}
