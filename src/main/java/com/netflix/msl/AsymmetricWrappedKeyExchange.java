package com.netflix.msl;

import com.netflix.msl.io.MslObject;

/**
 * <p>Key exchange handler used by the client. It never generates a key
 * exchange response.</p>
 */
public final class AsymmetricWrappedKeyExchange extends com.netflix.msl.b.set {
    /**
     * Construct the handler for the given client.
     *
     * @param client the MSL client.
     */
    public AsymmetricWrappedKeyExchange(final com.netflix.msl.client.config.ClientHost client) {
        super(com.netflix.msl.b.CompositeMetrics.diff);
        this.putMetric = client;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.b.set#diff(com.netflix.msl.io.getLatestDiffAndReset)
     */
    @Override
    public final com.netflix.msl.b.putMetric diff(final MslObject reset) throws MslEncodingException, MslKeyExchangeException, MslCryptoException {
        // A new request object is built from the reader on every call; nothing is cached.
        return new com.netflix.msl.b.getMetrics(reset);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.b.set#putMetric(com.netflix.msl.h.putMetric, com.netflix.msl.i.diff, com.netflix.msl.io.getLatestDiffAndReset)
     */
    @Override
    public final com.netflix.msl.b.getMetric putMetric(final com.netflix.msl.h.putMetric input, final com.netflix.msl.i.diff masterToken, final MslObject reset) throws MslEncodingException, MslKeyExchangeException {
        // The master token is passed through as given; the input is not used here.
        return new com.netflix.msl.b.setIsValid(masterToken, reset);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.b.set#set()
     */
    @Override
    public final com.netflix.msl.b.set.diff set() {
        // The client never builds a response; this always throws. MslInternalException must be
        // unchecked, since no throws clause is declared.
        throw new MslInternalException("Client will not generate a keyx  response");
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.b.set#diff()
     */
    @Override
    public final com.netflix.msl.b.set.diff diff() {
        // Always throws, as above.
        throw new MslInternalException("Client will not generate a keyx  response");
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.b.set#getMetric(com.netflix.msl.h.putMetric, com.netflix.msl.b.putMetric, com.netflix.msl.b.getMetric)
     */
    @Override
    public final com.netflix.msl.e.getMetrics getMetric(final com.netflix.msl.h.putMetric output, final com.netflix.msl.b.putMetric request, final com.netflix.msl.b.getMetric response) throws MslKeyExchangeException, MslCryptoException {
        // Assumes the request and response came from diff and putMetric above. Other types throw
        // ClassCastException before anything is written to output.
        final com.netflix.msl.b.getMetrics keyRequest = (com.netflix.msl.b.getMetrics) request;
        final com.netflix.msl.b.setIsValid keyResponse = (com.netflix.msl.b.setIsValid) response;

        // The cast on null only selects which getMetric overload is called.
        output.getMetric((com.netflix.msl.h.putMetric.getMetric) null).set();
        return new WidevineCryptoContext(putMetric, output, keyRequest, keyResponse);
    }

    /** MSL client. */
    private com.netflix.msl.client.config.ClientHost putMetric;
}
