/*
 * Mutable holder for a named metric's string value and any Throwable recorded with it; the fields
 * start null, and the setters overwrite them without checks.
 */
package com.netflix.mediaclient;

public final class MetricHolder {

    private String name;

    private String value;

    private Throwable exception;

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setException(Throwable exception) {
        this.exception = exception;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
