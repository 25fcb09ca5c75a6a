package com.netflix.mediaclient.tracking

/** A screen that takes part in the logging session of the screen it shows (its AppView). */
interface SessionAware
