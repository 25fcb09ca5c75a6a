package com.netflix.mediaclient.reflection;

/**
 * Reflective helper that files with hidden string literals look up their methods and classes
 * through. Declarations only: nothing is cached or resolved, so every lookup answers null.
 */
public final class ReflectionResolver {
    private ReflectionResolver() {
    }

    public static Object cached(int key) {
        return null;
    }

    public static Object resolveMethod(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }

    public static Object resolveClass(int first, char second, int third) {
        return null;
    }
}
