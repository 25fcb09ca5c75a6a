package com.netflix.games.internal

import java.util.UUID

/** Process-wide services the SDK reads through one provider. */
object SystemServices {
    @JvmStatic
    val provider: Provider = Provider()

    class Provider {
        /** A new random unique id. */
        fun newId(): String = UUID.randomUUID().toString()
    }
}
