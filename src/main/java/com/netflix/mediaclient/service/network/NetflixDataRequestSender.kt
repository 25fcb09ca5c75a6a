package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Takes requests for sending. False when the request could not be queued (null request, or the
 * sender is not ready for it).
 */
interface NetflixDataRequestSender {
    fun addRequest(request: NetflixDataRequest?): Boolean
}
