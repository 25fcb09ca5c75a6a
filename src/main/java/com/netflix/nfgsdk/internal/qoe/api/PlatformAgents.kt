package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl

/** The platform's agents (its agent repository). */
internal fun NetflixPlatform.agents(): AgentRepository = (this as NetflixPlatformImpl).getAgentRepository()
