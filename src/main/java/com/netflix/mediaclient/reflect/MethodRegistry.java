package com.netflix.mediaclient.reflect;

/**
 * Reflective helper that files with hidden string literals look up their decoding methods through.
 * Declarations only: no method is registered or resolved, so every lookup answers null.
 */
public final class MethodRegistry {
    private MethodRegistry() {
    }

    public static Object cached(int key) {
        return null;
    }

    public static Object lookup(int key) {
        return null;
    }

    public static Object resolve(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }
}
