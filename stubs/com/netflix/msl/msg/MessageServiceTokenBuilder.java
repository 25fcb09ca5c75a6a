/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.msg;

/** Adds or removes service tokens of a message being built. */
public class MessageServiceTokenBuilder {
}
