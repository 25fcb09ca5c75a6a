/*
 * Gives the schema descriptor for the action PinotMessagingNavigateToCollectionAction, built once
 * from PinotBaseAction and PinotTrackable, so a fragment on either interface can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingNavigateToCollectionAction {
    public companion object {
        /**
         * Records that PinotMessagingNavigateToCollectionAction implements both listed interfaces.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCollectionAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type)).build()
    }
}
