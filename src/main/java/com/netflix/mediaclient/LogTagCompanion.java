package com.netflix.mediaclient;

/** The same role as {@link LogTag}, under the name some callers use. */
public class LogTagCompanion extends LogTag
{
    public LogTagCompanion(final String logTag) {
        super(logTag);
    }
}
