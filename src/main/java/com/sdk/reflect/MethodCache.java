package com.sdk.reflect;

/**
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls.
 */
public final class MethodCache {
    private MethodCache() {
    }

    public static Object get(int id) {
        return com.s.reflect.MethodCache.get(id);
    }

    public static Object lookup(int id) {
        return com.s.reflect.MethodCache.get(id);
    }

    public static Object load(int classOffset, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        return com.s.reflect.MethodCache.resolve(classOffset, key, length, id, isStatic, name, parameterTypes);
    }

    public static Object resolve(int classOffset, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        return com.s.reflect.MethodCache.resolve(classOffset, key, length, id, isStatic, name, parameterTypes);
    }
}
