package com.netflix.mediaclient.service.deviceauth

/**
 * What the logging agent reports of the device's authentication along with its logs.
 */
interface DeviceAuthInfo
