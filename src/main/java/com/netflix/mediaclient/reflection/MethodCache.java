package com.netflix.mediaclient.reflection;

/**
 * Reflective helper that files with hidden string literals call to find their decoding steps.
 * Declarations only: it finds and decodes nothing.
 */
public final class MethodCache {
    private MethodCache() {
    }

    public static Object getCachedMethod(int key) {
        return null;
    }

    public static Object resolveMethod(int first, char second, int third, int key, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return null;
    }

    public static Object get(int key) {
        return null;
    }

    public static Object cached(int key) {
        return null;
    }

    public static Object find(int key) {
        return null;
    }

    public static Object lookup(int key) {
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
}
