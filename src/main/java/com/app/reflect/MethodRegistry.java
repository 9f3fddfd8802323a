package com.app.reflect;

/**
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls.
 */
public final class MethodRegistry {
    private MethodRegistry() {
    }

    public static Object cached(int id) {
        return com.s.reflect.MethodCache.get(id);
    }

    public static Object load(int classOffset, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        return com.s.reflect.MethodCache.resolve(classOffset, key, length, id, isStatic, name, parameterTypes);
    }
}
