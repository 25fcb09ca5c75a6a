/*
 * Defines a selection that fetches an entity and its contextual artwork in one request. The
 * unifiedEntity branch selects __typename and applies VideoSelections through a UnifiedEntity
 * fragment that covers fifteen concrete types. The contextualArtwork branch reads its artwork
 * field under the alias verticalArtwork and passes the operation variable imageParamsForBoxart as
 * the params argument. From the image it takes __typename plus KeyUrlFields' selections. The lists
 * nest from imageSelections outward, so their declaration order must stay as it is for
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.KeyUrlFields

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

/**
 * Artwork fragment for UnifiedEntity
 */
object UnifiedEntityArtwork {
    /**
     * KeyUrlFields.selections() is called once, when this object initializes, and its result is
     * stored in this list.
     */
    private val imageSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Image",
            possibleTypes = listOf("Image")
        ).selections(
            selections = KeyUrlFields.selections()
        ).build()
    )

    /**
     * The condition names UnifiedEntity rather than a single concrete type, so possibleTypes lists
     * every concrete type whose __typename lets the fragment apply. An entity of any other type
     * returns __typename only.
     */
    private val unifiedEntitySelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "UnifiedEntity",
            possibleTypes = listOf("AndroidGame", "CloudGame", "Game", "IosGame", "Channel", "Character", "Episode", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show", "Supplemental")
        ).selections(
            selections = VideoSelections.selections
        ).build()
    )

    /**
     * Any operation that uses this selection must declare imageParamsForBoxart, because the
     * argument value is a variable reference resolved at execution time, not a literal.
     */
    private val verticalArtworkField = listOf(
        CompiledField.Builder(
            name = "artwork",
            type = Image.type
        ).alias(
            alias = "verticalArtwork"
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    PinotContextualArtwork.paramsArgument
                ).value(
                    value = CompiledVariable(name = "imageParamsForBoxart")
                ).build()
            )
        ).selections(
            selections = imageSelections
        ).build()
    )

    private val artworkSelections = listOf(
        CompiledField.Builder(
            name = "unifiedEntity",
            type = UnifiedEntity.type
        ).selections(
            selections = unifiedEntitySelections
        ).build(),
        CompiledField.Builder(
            name = "contextualArtwork",
            type = PinotContextualArtwork.type
        ).selections(
            selections = verticalArtworkField
        ).build()
    )

    /**
     * Every call returns the same prebuilt list.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = artworkSelections
}
