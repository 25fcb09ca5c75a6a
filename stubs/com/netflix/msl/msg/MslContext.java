/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.msg;

/** Debug context of a message: sees the headers sent and received. */
public interface MslContext {
}
