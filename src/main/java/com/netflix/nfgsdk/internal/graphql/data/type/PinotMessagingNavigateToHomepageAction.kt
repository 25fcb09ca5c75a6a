/*
 * Holds the schema descriptor for the action PinotMessagingNavigateToHomepageAction, built once
 * from PinotBaseAction and PinotTrackable, so a fragment on either interface can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingNavigateToHomepageAction {
    public companion object {
        /**
         * Records that PinotMessagingNavigateToHomepageAction implements both listed interfaces.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type)).build()
    }
}
