package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getAllSnapshotsToSend {
  companion object {
    /**
     * Union of eleven member types, passed after the name. Adding a member means adding its
     * accessor here.
     */
    val type: UnionType = UnionType(
    name = "PinotButton",
    LegacyNetflixAccessTokenGet.type,
    HawkinsIconButtonTypes.type,
    ServePlayerAutoGenHandle.type,
    PlayerAccessCheckError.type,
    PlayerAccessGuestTransferError.type,
    Navigate.type,
    SocialGetPresenceStart.type,
    Selected.type,
    CpuMetricsCollector.type,
    InGameEventBase.type,
    AddToListButtonType.type
    )

  }
}
