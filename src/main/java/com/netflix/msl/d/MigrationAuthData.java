package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.util.MslContext;

/**
 * ESN migration entity authentication data: the entity authentication data of the new ESN,
 * carried with the master token the previous ESN was issued.
 */
public final class MigrationAuthData extends EntityAuthenticationData {
    private final MslContext ctx;
    private final com.netflix.msl.i.diff masterToken;
    private final EntityAuthenticationData authdata;

    public MigrationAuthData(final MslContext ctx, final com.netflix.msl.i.diff masterToken, final EntityAuthenticationData authdata) {
        super(DeviceAuthenticationScheme.MIGRATION);
        this.ctx = ctx;
        this.masterToken = masterToken;
        this.authdata = authdata;
    }

    /** The master token of the previous ESN. */
    public com.netflix.msl.i.diff getMasterToken() {
        return masterToken;
    }

    /** The identity of the entity being migrated to (that of the carried data). */
    @Override
    public String getIdentity() throws MslCryptoException {
        return authdata.getIdentity();
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        final MslObject mo = encoder.createObject();
        if (masterToken instanceof MasterToken)
            mo.put(KEY_MASTER_TOKEN, ((MasterToken) masterToken).toMslEncoding(encoder, format));
        mo.put(KEY_SCHEME, authdata.getScheme().getName());
        mo.put(KEY_AUTHDATA, authdata.getAuthData(encoder, format));
        return mo;
    }

    private static final String KEY_MASTER_TOKEN = "mastertoken";
    private static final String KEY_SCHEME = "scheme";
    private static final String KEY_AUTHDATA = "authdata";
}
