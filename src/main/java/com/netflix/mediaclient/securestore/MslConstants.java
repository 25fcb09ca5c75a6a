/*
 * Static accessors for fixed strings used to build identifiers. The prefix is assigned in the
 * static initializer, so it is set on first use of the class; the other values are literals.
 */
package com.netflix.mediaclient.securestore;

import com.netflix.mediaclient.util.Initializer;

public final class MslConstants {
    private static String prefix;

    // The utility call must run before the prefix is assigned.
    static {
        Initializer.ensureInitialized();
        prefix = "NFANDROID1-";
    }

    public static String getKeyId() {
        return "KEY_ID_PLACEHOLDER";
    }

    public static String getPrefix() {
        return prefix;
    }

    public static String getDashSeparator() {
        return "-";
    }

    public static String getUnderscoreSeparator() {
        return "_";
    }
}
