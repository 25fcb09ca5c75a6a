/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.msg;

import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.Url;
import com.netflix.msl.util.MslContext;

import java.io.IOException;
import java.io.InputStream;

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
}
