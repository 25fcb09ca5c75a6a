/*
 * Callbacks that deliver a status and, separately, the user agent.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface ServiceCallbacks {
    void onStatus(Status status);

    void onUserAgent(UserAgent userAgent);
}
