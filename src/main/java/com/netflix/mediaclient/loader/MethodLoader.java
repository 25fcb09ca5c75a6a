package com.netflix.mediaclient.loader;

/**
 * Reflective helper that files with hidden string literals call to find their decoding steps.
 * Declarations only: it finds and decodes nothing.
 */
public final class MethodLoader {
    private MethodLoader() {
    }

    public static Object find(int key) {
        return null;
    }

    public static Object cached(int key) {
        return null;
    }

    public static Object load(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }
}
