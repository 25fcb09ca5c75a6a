/*
 * Defines the selection for a socialEvidence list in which each element is read only for its
 * required type value; getSelections returns that prebuilt list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_Evidence
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_EvidenceType

object SocialEvidenceSelections {
    /**
     * Declared first because socialEvidenceSelections nests it and object properties initialize in
     * declaration order.
     */
    private val typeSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "type", type = NGPSocial_EvidenceType.type.notNull()).build()
    )
    /**
     * The field has type [NGPSocial_Evidence!]!, so neither the list nor any element may be null.
     */
    private val socialEvidenceSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "socialEvidence", type =
                    NGPSocial_Evidence.type.notNull().list().notNull()).selections(typeSelections).build()
    )

    /**
     * Every caller gets the same shared list on each call.
     */
    @JvmStatic
    fun getSelections(): List<CompiledSelection> = socialEvidenceSelections
}
