package com.netflix.mediaclient.service

/** The kinds of DebugEventReporter's debug events: their "type" field. */
enum class DebugEventType(private val typeName: String) {
    SdkInit("SdkInit"),
    Logout("Logout");

    fun getTypeName(): String = typeName
}
