package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext

internal object NrtsParametersFactory {
    /**
     * @param platformClientContext The NFG SDK client context.
     * @param nrtsParameters NRTS parameter sources.
     * @return A new NrtsParameters.
     */
    fun create(platformClientContext: PlatformClientContext,
               nrtsParameters: List<String>,
               clLogger: ClLogger) : NrtsParameters {
        // Each call builds a fresh NrtsOptions, so returned instances share no options.
        return NrtsParameters(
            platformClientContext,
            nrtsParameters,
            NrtsOptions(),
            clLogger
        )
    }
}
