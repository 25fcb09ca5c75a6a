package com.netflix.mediaclient.reflection;

/**
 * Reflective helper that files with hidden string literals call to find their hidden methods and
 * decoding steps. Declarations only: it finds and decodes nothing.
 */
public final class ReflectionCache {
    private ReflectionCache() {
    }

    public static Object lookup(int key) {
        return null;
    }

    public static Object load(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }
}
