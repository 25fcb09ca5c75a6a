package com.netflix.nfgsdk.internal.qoe.api

/** The QoE controller, as the SDK's starter (NetflixSdkImpl) names it. */
typealias QoeLogger = QoeController
