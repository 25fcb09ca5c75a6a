package com.netflix.mediaclient.service.deviceauth.drm;

import com.netflix.mediaclient.StatusCode;

/**
 * Interface used to report back success/failure of a provisioning request.
 */
public interface ProvisionListener {
    /**
     * Reports a response error.
     *
     * @param status error status
     * @param errorDetails error details
     */
    void onError(StatusCode status, String errorDetails);

    /**
     * Reports response success
     *
     * @param response server response
     */
    void onResponse(byte[] response);
}
