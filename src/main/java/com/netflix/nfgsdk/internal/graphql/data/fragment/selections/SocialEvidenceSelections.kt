package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidence
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType

object SocialEvidenceSelections {
    /**
     * Declared before socialEvidenceSelections because object properties initialize in order, so
     * moving it below would hand null to the builder.
     */
    private val typeSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "type", type = SocialEvidenceType.type.notNull()).build()
    )
    /**
     * The field has type [SocialEvidence!]!, so neither the list nor any element may be null.
     */
    private val socialEvidenceSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "socialEvidence", type =
                    SocialEvidence.type.notNull().list().notNull()).selections(typeSelections).build()
    )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = socialEvidenceSelections
}
