/*
 * Builds the Apollo ObjectType for AB74220_PinotPostPlayWatchCreditsAction, recording that it
 * implements PinotBaseAction and PinotTrackable, and exposes it through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PostPlayWatchCreditsActionTypes {
  companion object {
    private val postPlayWatchCreditsActionDefinition =
        ObjectType.Builder("AB74220_PinotPostPlayWatchCreditsAction").interfaces(listOf(
          PinotBaseAction.type,
          PinotTrackable.type
        )).build()

    val type: ObjectType get() = postPlayWatchCreditsActionDefinition
  }
}
