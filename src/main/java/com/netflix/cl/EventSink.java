package com.netflix.cl;

import org.json.JSONObject;

/**
 * Where the Logger hands each event, as JSON, once Logger.start has been given a sink. The
 * logging upload path implements it.
 */
public interface EventSink {
    void onEvent(JSONObject event);

    /**
     * An event to deliver ahead of the others, under the given path.
     */
    void onPriorityEvent(JSONObject event, String path);

    void flush();
}
