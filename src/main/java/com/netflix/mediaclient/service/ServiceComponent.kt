package com.netflix.mediaclient.service

/**
 * A part of the service that reports whether it has finished starting. Every [Agent] is one.
 */
interface ServiceComponent {
    fun isReady(): Boolean
}
