/*
 * Declares a final public class with no members, so it holds no state.
 */
package com.netflix.mediaclient.service.user;

public final class MslUserCredentials {
}
