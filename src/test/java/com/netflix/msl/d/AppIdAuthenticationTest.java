/*
 * Checks that app ID authentication data survives an encode and decode, and that the factory
 * authenticates it only for an identity its verifier allows. The verifier permits exactly ESN-1
 * under NONE_APPID. The signing stub returns its input, so the apphmac field shows the exact bytes
 * being signed.
 */
package com.netflix.msl.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.EntityAuthenticator;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/**
 * App ID authentication data carries an HMAC over identity, device-unique value, app ID and key
 * version; the app ID factory reads the data back and lets only an identity its verifier permits
 * authenticate.
 */
public class AppIdAuthenticationTest {
    private final EntityAuthenticator verifier = new EntityAuthenticator() {
        @Override
        public boolean isPermitted(String identity, EntityAuthenticationScheme scheme) {
            return identity.equals("ESN-1") && scheme == DeviceAuthenticationScheme.NONE_APPID;
        }

        @Override
        public void checkPermitted(String identity, EntityAuthenticationScheme scheme) throws MslEntityAuthException {
            // Defers to isPermitted, so both methods always agree; a refusal names the identity
            // under AUTH_SCHEME_NOT_SUPPORTED.
            if (!isPermitted(identity, scheme)) throw new MslEntityAuthException(MslError.AUTH_SCHEME_NOT_SUPPORTED, identity);
        }
    };

    @Test
    public void appIdDataIsReadBackAndAuthenticatedForAPermittedIdentity() throws Exception {
        // Because sign returns its input unchanged, the HMAC becomes the plain concatenation of
        // the signed fields.
        final AppIdAuthData data = new AppIdAuthData("ESN-1", "dev", new com.netflix.msl.i.set("app-1", 2), new NullCryptoContext() {
            @Override
            public byte[] sign(byte[] bytes) {
                return bytes;
            }
        }, null);
        final MslObject encoded = data.getAuthData(new MslEncoderFactory(), MslEncoderFormat.JSON);
        // Identity, device value, app ID and version are joined with no separator: ESN-1, dev,
        // app-1 and 2 give ESN-1devapp-12.
        assertArrayEquals("ESN-1devapp-12".getBytes(StandardCharsets.UTF_8), encoded.getBytes("apphmac"));

        final AppIdAuthenticationFactory factory = new AppIdAuthenticationFactory(verifier);
        final EntityAuthenticationData read = factory.createData(null, encoded);
        // equals compares the decoded data with the original, so every field must survive the
        // round trip.
        assertEquals(data, read);
        assertNotNull(factory.authenticate(null, read));

        // Only the identity is swapped, and the rest of the encoded object, including its apphmac,
        // is reused for the second read.
        encoded.put("identity", "ESN-2");
        try {
            factory.authenticate(null, factory.createData(null, encoded));
            fail("an identity the verifier refuses must not authenticate");
        } catch (MslEntityAuthException expected) {
            // refused by the verifier
        }
    }
}
