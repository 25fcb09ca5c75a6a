package com.netflix.msl;

/**
 * <p>An error processing a user ID token has occurred.</p>
 */
@SuppressWarnings("serial")
public class MslUserIdTokenException extends MslException {

    /* (non-Javadoc)
     * @see com.netflix.msl.MslException#set(long)
     */
    @Override
    public final MslException set(final long messageId) {
        // Final so subclasses keep the range check and first-ID-wins rule.
        return super.set(messageId);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.MslException#putMetric(com.netflix.msl.d.putMetric)
     */
    @Override
    public final MslException putMetric(final com.netflix.msl.d.putMetric user) {
        return super.putMetric(user);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.MslException#set(com.netflix.msl.i.diff)
     */
    @Override
    public final MslException set(final com.netflix.msl.i.diff masterToken) {
        return super.set(masterToken);
    }

    /** Creates the exception without an MSL error. */
    protected MslUserIdTokenException() {
        // Passes a null error, which the base constructor stores unchecked, so callers must handle
        // a null error.
        super(null);
    }
}
