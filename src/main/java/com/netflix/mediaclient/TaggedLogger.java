package com.netflix.mediaclient;

/** The same role as {@link LogTag}, under the name some callers use. */
public class TaggedLogger extends LogTag
{
    public TaggedLogger(final String logTag) {
        super(logTag);
    }
}
