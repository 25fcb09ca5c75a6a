/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.msg;

import com.netflix.msl.MslException;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.Url;
import com.netflix.msl.store.TokenStore;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.UserIdToken;
import com.netflix.msl.util.MslContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends one message and gives back the response stream. The stand-in carries the application data
 * unchanged: no headers, tokens or key exchange are added. A failed send comes out as
 * UncheckedIOException.
 */
public class MslControl {
    public InputStream request(final MslContext ctx, final MessageContext msgCtx, final Url remoteEntity) {
        try {
            final Url.Connection conn = remoteEntity.openConnection();
            final MessageOutputStream output = new MessageOutputStream(conn.getOutputStream(), new NullCryptoContext());
            msgCtx.writeData(output);
            if (!output.isClosed()) output.close();
            return conn.getInputStream();
        } catch (final IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static final AtomicLong SERIAL_NUMBERS = new AtomicLong();

    /** The user a sign-in's exchanges are sent for, until the account's profile replaces it. */
    private static final String SIGN_IN_USER = "TEMP_PROFILE_ID";

    /**
     * The tokens an exchange leaves in the client's store: the first exchange's key exchange gives a master token,
     * and an exchange sent for a user the store holds no user ID token for gives that user's token, bound to the
     * master token, when the exchange signs the user in (the client's placeholder user, whose message carries the
     * credentials) or the server knows that user (gameserver.Accounts); for a user it does not know, none. The
     * stand-in issues both itself, with counting serial numbers.
     */
    public static void receiveTokens(final TokenStore store, final String userId) throws MslException {
        MasterToken masterToken = store.getMasterToken();
        if (masterToken == null) {
            masterToken = new MasterToken(1, SERIAL_NUMBERS.incrementAndGet());
            store.setCryptoContext(masterToken, new NullCryptoContext());
        }
        if (userId != null && store.getUserIdToken(userId) == null
                && (SIGN_IN_USER.equals(userId) || gameserver.Accounts.INSTANCE.knowsUser(userId)))
            store.addUserIdToken(userId, new UserIdToken(SERIAL_NUMBERS.incrementAndGet(), masterToken.getSerialNumber()));
    }
}
