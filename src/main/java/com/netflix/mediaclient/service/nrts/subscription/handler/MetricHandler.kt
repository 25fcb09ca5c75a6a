package com.netflix.mediaclient.service.nrts.subscription.handler

/** The NRTS controller under the names SubscriptionManager creates and calls it by. */
internal typealias MetricHandler = com.netflix.mediaclient.service.nrts.impl.client.NrtsClient

internal typealias MetricHandlerImpl = com.netflix.mediaclient.service.nrts.impl.client.NrtsController
