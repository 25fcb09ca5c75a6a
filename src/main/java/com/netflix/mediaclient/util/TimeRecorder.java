/*
 * Estimates the server's current time from one recorded pair of server and device times.
 * recordServerTimeMs stores the pair in static fields and in preferences. getServerTimeMs restores
 * the pair from preferences when the static server time is still 0, then adds the device time
 * elapsed since recording to the recorded server time. Both methods read the shared Clock time
 * source.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServiceManager;

public final class TimeRecorder {
    /**
     * The device clock reading taken when serverTimeMs was recorded; the two are always set
     * together.
     */
    private static long deviceTimeMs;
    private static long serverTimeMs;

    public static void recordServerTimeMs(Context context, long serverTimeMs) {
        TimeRecorder.serverTimeMs = serverTimeMs;
        // The device time is captured right after the server value, so elapsed time is measured
        // from this point.
        deviceTimeMs = com.netflix.games.internal.Clock.timeSource.currentTimeMillis();
        PreferenceUtils.putLong(context, "netflix_server_time_ms", TimeRecorder.serverTimeMs);
        PreferenceUtils.putLong(context, "netflix_device_time_ms", deviceTimeMs);
        if (Log.isLoggable()) {
            Log.logFormatted("Time", "Time.recordServerTimeMs: currentMs: %d, serverTime: %d", Long.valueOf(deviceTimeMs), Long.valueOf(TimeRecorder.serverTimeMs));
        }
    }

    @Deprecated
    public static long getServerTimeMs() {
        if (serverTimeMs == 0) {
            if (Log.isLoggable()) {
                Log.warn("Time", "server time was never recorded.");
            }
            long currentMs = com.netflix.games.internal.Clock.timeSource.currentTimeMillis();
            Context context = ServiceManager.getInstance() != null ? ServiceManager.getInstance().getContext() : null;
            if (context != null) {
                // Restore the last recorded server/device time pair from preferences
                serverTimeMs = PreferenceUtils.getLong(context, "netflix_server_time_ms", currentMs);
                deviceTimeMs = PreferenceUtils.getLong(context, "netflix_device_time_ms", currentMs);
            }
        }
        // Example: server time 1,000,000 recorded at device time 500,000 gives, at device time
        // 503,000, an elapsed time of 3,000 and a result of 1,003,000.
        long elapsedMs = com.netflix.games.internal.Clock.timeSource.currentTimeMillis() - deviceTimeMs;
        long deltaMs;
        if (elapsedMs < 0) {
            // Device time is behind the recorded value; measure from the service start time instead
            deltaMs = com.netflix.games.internal.Clock.timeSource.currentTimeMillis() - (ServiceManager.getInstance() != null ? ServiceManager.getInstance().getStartTimeMs() : 0);
        } else {
            deltaMs = elapsedMs;
        }
        // If the static server time was 0 and no context was available, serverTimeMs is still 0
        // here, so the result is only the elapsed delta.
        return serverTimeMs + deltaMs;
    }
}
