package com.netflix.mediaclient.service.nrts.payload

/** A topic's parameters given as JSON (the social topics': the player's ucid). */
typealias UserPayload = com.netflix.mediaclient.service.nrts.impl.JsonNrtsParameters
