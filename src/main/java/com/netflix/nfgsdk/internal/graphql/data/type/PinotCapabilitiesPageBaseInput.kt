/*
 * Holds a page request's capability flags and limits as a GraphQL input value. Each field is
 * wrapped in Apollo's Optional, so a field that was never set stays Absent and is kept apart from
 * an explicit null. toString prints all seven fields in declaration order, each with its Optional
 * wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so callers pass only what they set: for example,
 * maxTotalSections = Optional.Present(5) leaves the other six fields Absent.
 */
data class PinotCapabilitiesPageBaseInput(
    val capabilitiesBySection: Optional<PinotCapabilitiesBySectionInput?> = Optional.Absent,
    val maxTotalSections: Optional<Int?> = Optional.Absent,
    val viewportWidthInBoxshots: Optional<Int?> = Optional.Absent,
    val canSupportForcedRefresh: Optional<Boolean?> = Optional.Absent,
    val canHandlePlayingCloudGames: Optional<Boolean?> = Optional.Absent,
    val canHandlePlayingLiveOnChannelEvents: Optional<Boolean?> = Optional.Absent,
    val canHandleLiveOnChannelEventState: Optional<Boolean?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String =
        "PinotCapabilitiesPageBaseInput(capabilitiesBySection=" + capabilitiesBySection +
            ", maxTotalSections=" + maxTotalSections +
            ", viewportWidthInBoxshots=" + viewportWidthInBoxshots +
            ", canSupportForcedRefresh=" + canSupportForcedRefresh +
            ", canHandlePlayingCloudGames=" + canHandlePlayingCloudGames +
            ", canHandlePlayingLiveOnChannelEvents=" + canHandlePlayingLiveOnChannelEvents +
            ", canHandleLiveOnChannelEventState=" + canHandleLiveOnChannelEventState + ")"
}
