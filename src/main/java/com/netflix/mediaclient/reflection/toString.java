package com.netflix.mediaclient.reflection;

/**
 * Reflective helper that files with hidden string literals call to find their decoding steps.
 * Declarations only: it finds and decodes nothing.
 */
public final class toString {
    private toString() {
    }

    public static Object set(int key) {
        return null;
    }

    public static Object CompositeMetrics(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }
}
