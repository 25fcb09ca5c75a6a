/*
 * Declares an agent that starts, flushes, uploads and resets logging, and exposes elapsed time and
 * device authentication info.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthInfo;

public interface LoggingAgent extends Agent {
    void startLogging();

    long getElapsedTime();

    void flush();

    DeviceAuthInfo getDeviceAuth();

    void upload();

    void reset();
}
