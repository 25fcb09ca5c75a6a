/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.tokens;

/** Master token. */
public class MasterToken extends com.netflix.msl.i.diff {
}
