package com.netflix.mediaclient.util;

/**
 * The string checks the deep-link parsing (DeepLinkHandler, DeepLinkInfo) calls under this name:
 * {@link StringUtils}'s.
 */
public final class ProcedureDatabaseManager {
    private ProcedureDatabaseManager() {
    }

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }
}
