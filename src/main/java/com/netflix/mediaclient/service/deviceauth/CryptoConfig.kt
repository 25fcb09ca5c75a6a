package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.AgentRepository

/** The device auth settings the crypto instance is created with. */
fun AgentRepository.getCryptoConfig(): DeviceAuthConfig = DeviceAuthConfig()
