/*
 * Assembles the selections for a standard boxshot entity treatment: the entity it shows and its
 * vertical artwork. init builds from inner to outer. unifiedEntity and artwork come first, then
 * contextualArtwork, which nests artwork, then root, which nests both of the others.
 * VideoSelections supplies the entity's fields and KeyUrlFields supplies the image's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.VideoSelections
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtwork

object PinotStandardBoxshotEntityTreatmentSelections {
    private val unifiedEntity: List<CompiledSelection>

    private val artwork: List<CompiledSelection>

    private val contextualArtwork: List<CompiledSelection>

    public val root: List<CompiledSelection>

    init {
        val unifiedEntitySelections = VideoSelections.selections
        // The UnifiedEntity fields are read only when the entity's __typename matches an entry in
        // this possible-types list. Otherwise only __typename is read.
        unifiedEntity = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("UnifiedEntity", listOf("AndroidGame", "CloudGame", "Game", "", "Channel", "Character", "Episode", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show", "Supplemental")).selections(unifiedEntitySelections).build(),
        )

        val imageSelections = KeyUrlFields.selections()
        // Image is the only possible type, so the KeyUrlFields selections apply only when
        // __typename is Image.
        artwork = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("Image", listOf("Image")).selections(imageSelections).build(),
        )

        // The artwork field is returned under verticalArtwork and sized by the
        // imageParamsForBoxart variable, which any operation using this selection must declare.
        contextualArtwork = listOf(
            CompiledField.Builder("artwork", Image.type)
                .alias("verticalArtwork")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(PinotContextualArtwork.paramsArgument).value(CompiledVariable("imageParamsForBoxart")).build(),
                    )
                )
                .selections(artwork)
                .build(),
        )

        // Both top-level fields are nullable.
        root = listOf(
            CompiledField.Builder("unifiedEntity", UnifiedEntity.type).selections(unifiedEntity).build(),
            CompiledField.Builder("contextualArtwork", PinotContextualArtwork.type).selections(contextualArtwork).build(),
        )
    }
}
