/*
 * Holds the Apollo ObjectType for PinotNavigateToGamesPageAction, declaring that it implements
 * PinotBaseAction and PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToGamesPageAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToGamesPageAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type))
        .build()
    }
}
