package com.netflix.mediaclient.runtime;

/**
 * Reflective helper that files with hidden string literals call to find their decoding steps.
 * Declarations only: it finds and decodes nothing.
 */
public final class MethodRegistry {
    private MethodRegistry() {
    }

    public static Object cached(int key) {
        return null;
    }

    public static Object resolve(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }
}
