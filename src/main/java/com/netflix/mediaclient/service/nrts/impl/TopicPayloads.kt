package com.netflix.mediaclient.service.nrts.impl

/** A topic's parameters as NrtsPayloadBuilder reads them: a JSON object, or a string. */
typealias JsonTopicPayload = JsonNrtsParameters

typealias StringTopicPayload = StringNrtsParameters

/** The NRTS agent as NrtsParametersFactory builds it, and its configuration. */
internal typealias NrtsParameters = NrtsAgent

typealias NrtsOptions = NrtsConfig
