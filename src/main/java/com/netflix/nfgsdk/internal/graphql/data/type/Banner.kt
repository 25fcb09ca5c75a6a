package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Type of PinotMultiHeadlineSectionTreatment.banner, whose artwork(params:) field is selected by
 * the PinotMultiHeadlineSectionTreatment fragment.
 */
public class Banner {
  public companion object {
    private val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public fun argumentName(): CompiledArgumentDefinition = params

    public val type: ObjectType = ObjectType.Builder("Banner").build()
  }
}
