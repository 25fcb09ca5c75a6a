/*
 * Describes the LocalizedFormattedString interface and its two field arguments, format and locale,
 * as Apollo definitions. The companion object builds each definition once. Accessors only forwards
 * to the companion's functions and property, so callers get the same instances whichever path they
 * use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class LocalizedFormattedStringTypes {
  companion object {
    private val formatDefinition = CompiledArgumentDefinition.Builder("format").build()

    private val localeDefinition = CompiledArgumentDefinition.Builder("locale").build()

    private val localizedFormattedStringDefinition =
        InterfaceType.Builder("LocalizedFormattedString").build()

    fun localeArgument(): CompiledArgumentDefinition = localeDefinition

    val type: InterfaceType get() = localizedFormattedStringDefinition

    fun formatArgument(): CompiledArgumentDefinition = formatDefinition
  }

  object Accessors {
    fun format(): CompiledArgumentDefinition = formatArgument()

    fun locale(): CompiledArgumentDefinition = localeArgument()

    fun localizedFormattedString(): InterfaceType = type
  }
}
