/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.h;

/** Token store of an MSL context: cleared when the keys are exchanged again. */
public interface set {
    void set();
}
