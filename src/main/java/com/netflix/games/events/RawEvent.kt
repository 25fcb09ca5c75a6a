package com.netflix.games.events

/** The event that started an achievements sync, with the trace id its log events carry. */
class RawEvent(val traceId: String?)
