/*
 * Builds one ObjectType named AB71816_PinotScrollToEntityAction, whose interface list holds
 * PinotBaseAction.type followed by PinotTrackable.type. The descriptor is created once and
 * returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ScrollToEntityActionType {
    companion object {
        private val scrollToEntityActionType: ObjectType = ObjectType.Builder(
            name = "AB71816_PinotScrollToEntityAction"
            ).interfaces(listOf(
            PinotBaseAction.type, 
            PinotTrackable.type
        )).build()

        val type: ObjectType get() {
            return scrollToEntityActionType
        }
    }
}
