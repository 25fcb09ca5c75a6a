package com.netflix.mediaclient.service.deviceauth.esn

/** The device has no Widevine CDM (MediaDrm does not support the Widevine scheme). */
class WidevineNotSupportedException(message: String) : Exception(message)
