package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams

// The artwork parameters of the discovery and game detail queries ([ArtworkParamsFactory]) under
// the names the discovery repositories read them by.

/** The variables the discovery queries take: the artwork sizes for this device. */
typealias QueryParameters = ArtworkParamsFactory

/** The discovery home's artwork: box art first, app icons second. */
typealias ClientConfig = ArtworkParamsFactory
