package com.netflix.mediaclient.util.termination

/** Why the game ended, as a saved game termination records it. */
@Suppress("EnumEntryName")
enum class TerminationReason {
    unhandledException,
    lowMemory,
}
