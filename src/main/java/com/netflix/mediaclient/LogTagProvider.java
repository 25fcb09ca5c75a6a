package com.netflix.mediaclient;

/** The same role as {@link LogTag}, under the name some callers use. */
public class LogTagProvider extends LogTag
{
    public LogTagProvider(final String logTag) {
        super(logTag);
    }
}
