package com.netflix.mediaclient.reflect;

/**
 * Reflective helper that files with hidden string literals look up their decoding methods through.
 * Declarations only: no method is cached or resolved, so every lookup answers null.
 */
public final class MethodCache {
    private MethodCache() {
    }

    public static Object lookup(int key) {
        return null;
    }

    public static Object getCached(int key) {
        return null;
    }

    public static Object cachedMethod(int key) {
        return null;
    }

    public static Object load(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }

    public static Object resolve(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }

    public static Object resolveMethod(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }
}
