package com.netflix.mediaclient;

/**
 * One log record built before it is written: a message, an optional throwable and an optional tag
 * (callers fall back to their own tag when the entry has none).
 */
public class LogEntry
{
    private String tag;
    private String message;
    private Throwable throwable;

    public String getTag() {
        return this.tag;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public void setThrowable(final Throwable throwable) {
        this.throwable = throwable;
    }
}
