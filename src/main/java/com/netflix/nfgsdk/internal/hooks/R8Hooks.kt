package com.netflix.nfgsdk.internal.hooks

/** The game's play session, as the checker factory (GameSessionFactory) names it. */
typealias R8Hooks = com.netflix.nfgsdk.internal.progression.ProgressionContext
