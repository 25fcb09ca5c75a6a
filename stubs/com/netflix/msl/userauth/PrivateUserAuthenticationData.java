/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.userauth;

/** User authentication data the client keeps to itself until asked. */
public abstract class PrivateUserAuthenticationData extends com.netflix.msl.j.putMetric {
}
