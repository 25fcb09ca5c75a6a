/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A place messages are sent to: each connection gives one request stream and one response stream. */
public interface Url {
    interface Connection {
        InputStream getInputStream() throws IOException;

        OutputStream getOutputStream() throws IOException;
    }

    void setTimeout(int timeout);

    Connection openConnection() throws IOException;
}
