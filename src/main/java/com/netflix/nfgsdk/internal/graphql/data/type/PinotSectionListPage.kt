package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

/**
 * Holds three argument definitions and an interface type that other types reuse.
 */
class PinotSectionListPage {
  companion object {
    /**
     * Each definition carries only the argument name; no default value is set.
     */
    private val pageVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageVersion").build()

    private val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    private val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    /**
     * PinotDefaultGamesSdkHomePage lists this same instance among its interfaces, so renaming it affects both.
     */
    private val sectionListPage: InterfaceType = InterfaceType.Builder("PinotSectionListPage").build()

    fun after(): CompiledArgumentDefinition = after

    fun pageVersion(): CompiledArgumentDefinition = pageVersion

    fun first(): CompiledArgumentDefinition = first

    val type: InterfaceType get() = sectionListPage
  }
}
