/*
 * Supplies the descriptor for the action PinotMessagingNavigateToCustomUrlAction; reading type
 * first initializes the PinotBaseAction and PinotTrackable companions whose descriptors it lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingNavigateToCustomUrlAction {
    public companion object {
        /**
         * Records that PinotMessagingNavigateToCustomUrlAction implements both listed interfaces.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCustomUrlAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type)).build()
    }
}
