/*
 * A status whose code is fixed at construction but whose texts and flags are filled in afterwards
 * through setters; each getter returns what was last set. Until a setter runs, both messages are
 * null and both flags false.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * A status whose message, display message and show-message flag can be set after it is built
 * (StatusBundles rebuilds statuses this way from a bundle).
 */
public final class MutableStatus extends BaseStatus
{
    private String message;
    private String displayMessage;
    private boolean showMessage;
    private boolean reported;

    public MutableStatus(final StatusCode statusCode) {
        // Every instance therefore carries a code; only the other fields may stay unset.
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        // statusCode is a BaseStatus field, set only here because this class has no code setter.
        this.statusCode = statusCode;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public final String getDisplayMessage() {
        return this.displayMessage;
    }

    public final void setDisplayMessage(final String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public final boolean shouldShowMessage() {
        return this.showMessage;
    }

    public final void setShowMessage(final boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public final boolean isReported() {
        return this.reported;
    }

    public final void setReported(final boolean reported) {
        this.reported = reported;
    }

    @Override
    public final String toString() {
        // Shows only the code, not the messages or flags.
        return "MutableStatus, " + this.statusCode;
    }
}
