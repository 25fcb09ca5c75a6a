/*
 * Single-method callback receiving one Status per call, so a lambda can implement it.
 */
package com.netflix.mediaclient.service.user.callback;

import com.netflix.mediaclient.android.app.Status;

public interface StatusCallback  {
    void onStatus(Status status);
}
