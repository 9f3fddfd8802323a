package com.support.reflect;

/**
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls;
 * the registries of com.protect, com.guard and com.security extend it.
 */
public class MethodCache {
    /** The helper registered under this id, or null. */
    public static Object get(int id) {
        return com.s.reflect.MethodCache.get(id);
    }

    public static Object resolve(int offset, char key, int length, int id, boolean inner, String encoded,
            Class<?>[] parameterTypes) {
        return com.s.reflect.MethodCache.resolve(offset, key, length, id, inner, encoded, parameterTypes);
    }
}
