package com.netflix.mediaclient;

/** The same role as {@link LogTag}, under the name some callers use. */
public class LogTagHolder extends LogTag
{
    public LogTagHolder(final String logTag) {
        super(logTag);
    }
}
