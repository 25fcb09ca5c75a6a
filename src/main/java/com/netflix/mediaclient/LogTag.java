package com.netflix.mediaclient;

/**
 * Carries a log tag. Classes take it on as {@code companion object : LogTag("nf_xyz")} and pass
 * {@code logTag} to {@link Log}.
 */
public class LogTag
{
    private final String logTag;

    public LogTag(final String logTag) {
        this.logTag = logTag;
    }

    public final String getLogTag() {
        return this.logTag;
    }

    @Override
    public String toString() {
        return this.logTag;
    }
}
