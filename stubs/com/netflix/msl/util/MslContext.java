/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.util;

/** The context a sender or receiver of MSL messages runs in. */
public abstract class MslContext {
    public long getTime() { return System.currentTimeMillis(); }
}
