package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotButton {
  companion object {
    /**
     * Union of eleven member types, passed after the name. Adding a member means adding its
     * accessor here.
     */
    val type: UnionType = UnionType(
    name = "PinotButton",
    PinotPlaybackButton.type,
    HawkinsIconButtonTypes.type,
    PinotPrePostPlayDefaultButton.type,
    PinotPrePostPlayCountdownButton.type,
    PinotPrePostPlayCountdownWithProgressBarButton.type,
    PinotTextWithChevronButton.type,
    PinotHawkinsButton.type,
    PinotCountdownHawkinsButton.type,
    ab67034_PinotArtworkButton.type,
    PinotMessagingHawkinsButton.type,
    AddToListButtonType.type
    )

  }
}
