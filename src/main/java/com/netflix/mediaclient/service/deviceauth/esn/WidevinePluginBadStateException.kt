package com.netflix.mediaclient.service.deviceauth.esn

/** The Widevine plugin answered, but without a usable system ID or device ID. */
class WidevinePluginBadStateException(message: String) : Exception(message)
