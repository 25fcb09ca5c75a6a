package com.netflix.games.player.access

/** The access API's implementation, as its callers (headless commands, SdkBaseActivity) name it. */
internal typealias AccessApiImpl = AccessClientImpl
