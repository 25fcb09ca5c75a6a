/*
 * Holds the Apollo InterfaceType for LocalizedString and its locale argument definition, each
 * built once in the companion object; Accessors forwards to the companion, so both paths return
 * identical instances.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class LocalizedStringTypes {
  companion object {
    private val localeDefinition = CompiledArgumentDefinition.Builder("locale").build()

    private val localizedStringDefinition = InterfaceType.Builder("LocalizedString").build()

    fun localeArgument(): CompiledArgumentDefinition = localeDefinition

    val type: InterfaceType get() = localizedStringDefinition
  }

  object Accessors {
    fun locale(): CompiledArgumentDefinition = localeArgument()

    fun localizedString(): InterfaceType = type
  }
}
