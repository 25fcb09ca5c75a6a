/*
 * Holds the Apollo ObjectType for PinotNavigateToVerticalVideoFeedAction, declaring that it
 * implements PinotBaseAction, PinotTrackable and PinotUnifiedEntityAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToVerticalVideoFeedAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToVerticalVideoFeedAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type, PinotUnifiedEntityAction.type))
        .build()
    }
}
