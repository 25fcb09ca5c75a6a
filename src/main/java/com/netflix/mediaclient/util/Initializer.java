package com.netflix.mediaclient.util;

/**
 * The start-up hook that securestore.MslConstants calls before it sets its prefix. Declaration
 * only: there is nothing for it to set up here.
 */
public final class Initializer {
    private Initializer() {
    }

    public static void ensureInitialized() {
    }
}
