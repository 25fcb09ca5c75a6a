/*
 * Exposes an Apollo ObjectType descriptor through a static type property on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ActionFailed {
    public companion object {
        /**
         * Implements both the action interface and PinotTrackable.
         */
        public val type: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type)).build()
    }
}
