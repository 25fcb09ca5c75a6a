package com.netflix.mediaclient.service.nrts.impl.event

/** A received NRTS message's handler. */
typealias ReceivedMessageHandler = com.netflix.mediaclient.service.e.c.d.MessageHandler
