/*
 * Declares the lifecycle of a metrics schedule that runs on a caller-supplied
 * ScheduledExecutorService and can be paused, resumed or released.
 */
package com.netflix.mediaclient.service.logging;

import java.util.concurrent.ScheduledExecutorService;

public interface MetricsScheduler {
    boolean isScheduled();

    void schedule();

    void cancel();

    void pause();

    void start(ScheduledExecutorService scheduledExecutorService);

    void resume();

    void release();
}
