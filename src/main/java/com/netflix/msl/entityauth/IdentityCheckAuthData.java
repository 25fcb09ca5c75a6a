/*
 * Carries an ESN as entity authentication data for the IDENTITY_CHECK scheme, either given
 * directly or read from an encoded object under the key "esn". getEsn and getIdentity return the
 * same value, and getAuthData writes it back under the key it is parsed from, ignoring the format.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/**
 * Identity-check entity authentication data: the ESN whose scheme the server checks.
 */
public final class IdentityCheckAuthData extends EntityAuthenticationData {
    private static final String KEY_ESN = "esn";

    private final String esn;

    public IdentityCheckAuthData(final String esn) {
        super(ExtendedAuthenticationScheme.IDENTITY_CHECK);
        this.esn = esn;
    }

    /**
     * A getString failure is rethrown as a PARSE_ERROR whose message embeds the whole input
     * object.
     */
    IdentityCheckAuthData(final MslObject authdata) throws MslEncodingException {
        super(ExtendedAuthenticationScheme.IDENTITY_CHECK);
        try {
            esn = authdata.getString(KEY_ESN);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.PARSE_ERROR, "identity check authdata " + authdata, e);
        }
    }

    public String getEsn() {
        return esn;
    }

    @Override
    public String getIdentity() {
        return esn;
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject mo = encoder.createObject();
        mo.put(KEY_ESN, esn);
        return mo;
    }
}
