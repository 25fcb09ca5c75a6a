/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.msg;

import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.MslCryptoException;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a message's application data through its crypto context to the destination stream. */
public class MessageOutputStream extends OutputStream {
    private final OutputStream destination;
    private final ICryptoContext cryptoContext;
    private boolean closed = false;

    public MessageOutputStream(final OutputStream destination, final ICryptoContext cryptoContext) {
        this.destination = destination;
        this.cryptoContext = cryptoContext;
    }

    @Override
    public void write(final int b) throws IOException { write(new byte[] { (byte) b }, 0, 1); }

    @Override
    public void write(final byte[] data, final int off, final int len) throws IOException {
        if (closed) throw new IOException("Message output stream already closed.");
        final byte[] chunk = java.util.Arrays.copyOfRange(data, off, off + len);
        try {
            destination.write(cryptoContext.encrypt(chunk));
        } catch (final MslCryptoException e) {
            throw new IOException("Error encrypting payload chunk.", e);
        }
    }

    @Override
    public void flush() throws IOException { destination.flush(); }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        destination.close();
    }

    public boolean isClosed() { return closed; }
}
