package com.netflix.mediaclient.dispatch;

/**
 * Reflective helper that files with hidden string literals call to find their decoding steps.
 * Declarations only: it finds and decodes nothing.
 */
public final class MethodCache {
    private MethodCache() {
    }

    public static Object lookup(int key) {
        return null;
    }

    public static Object load(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }
}
