/*
 * Decides whether a timestamped event is too old to keep, and reports an OutOfMemoryError through
 * the logging pipeline. shouldDrop compares the event's creation time with the shared Clock time
 * source. logOutOfMemory converts the error into an ExceptionOccurred event for Logger.INSTANCE.
 * All members are static, and the constructor is private.
 */
package com.netflix.mediaclient.util;

import com.netflix.cl.Logger;
import com.netflix.cl.model.Data;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;

public final class EventDropper {
    static {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int remainingStackFrames = stackTrace.length;
        for (int i = 0; i < remainingStackFrames && !stackTrace[i].getClassName().equals(EventDropper.class.getName()); i++) {
        }
    }

    private EventDropper() {
    }

    /**
     * Null events are dropped. An event is kept only while its age is strictly below maxAgeMs;
     * with maxAgeMs 86400000, an event 23 hours old is kept and one exactly 24 hours old is
     * dropped.
     */
    public static boolean shouldDrop(com.netflix.mediaclient.util.logging.event.TimestampedEvent event, long maxAgeMs) {
        boolean drop = true;
        if (event == null) {
            return true;
        }
        long createdMs = event.getCreatedTimeMs();
        com.netflix.games.internal.Clock instance = com.netflix.games.internal.Clock.INSTANCE;
        if (com.netflix.games.internal.Clock.timeSource.currentTimeMillis() - createdMs < maxAgeMs) {
            drop = false;
        }
        if (drop && Log.isLoggable()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Drop event created ");
            com.netflix.games.internal.Clock instance2 = com.netflix.games.internal.Clock.INSTANCE;
            // The age and the limit are logged in whole hours through integer division, so an age
            // of 90 minutes shows as 1.
            stringBuilder.append((com.netflix.games.internal.Clock.timeSource.currentTimeMillis() - event.getCreatedTimeMs()) / 3600000);
            stringBuilder.append(" hours ago. Older than ");
            stringBuilder.append(maxAgeMs / 3600000);
            stringBuilder.append(" hours.");
            Log.info("nf_log", stringBuilder.toString());
        }
        return drop;
    }

    public static void logOutOfMemory(OutOfMemoryError outOfMemoryError) {
        // A collection is requested first, so that building the error event has a better chance of
        // finding free memory.
        System.gc();
        try {
            Data error = ExtCLUtils.toError("handledException", null, outOfMemoryError);
            // An event is logged only when toError produced data; that event carries the error
            // serialized as JSON text.
            if (error != null) {
                Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.valueOf(false), error.toJSONObject().toString()));
            }
        } catch (Throwable e) {
            // Any failure while reporting is logged and discarded, so this handler never throws
            // back into the code that caught the out-of-memory error.
            Log.error("nf_log", e, "Failed to add handled exception, just drop it!");
        }
    }
}
