package com.netflix.mediaclient.servicemgr

/**
 * A request handed to the network agent ([NetflixDataRequestSender.addRequest][com.netflix.mediaclient.service.network.NetflixDataRequestSender.addRequest]);
 * the agent queues it by its concrete kind (MSL or plain HTTPS).
 */
interface NetflixDataRequest
