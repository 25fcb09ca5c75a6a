package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * The rules a profile's gamer handle has to meet: its length bounds, its pattern, and whether the
 * profile must have one.
 */
public final class HandleConfiguration {
    private final int minLength;
    private final int maxLength;
    private final String pattern;
    private final boolean handleRequired;

    public HandleConfiguration(int minLength, int maxLength, String pattern, boolean handleRequired) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.pattern = pattern;
        this.handleRequired = handleRequired;
    }

    public int getMinLength() { return minLength; }

    public int getMaxLength() { return maxLength; }

    public String getPattern() { return pattern; }

    public boolean isHandleRequired() { return handleRequired; }
}
