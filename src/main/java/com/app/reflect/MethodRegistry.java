package com.app.reflect;

/**
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls.
 */
public class MethodRegistry extends com.s.reflect.MethodCache {
    public static Object cached(int id) {
        return get(id);
    }

    public static Object load(int classOffset, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        return resolve(classOffset, key, length, id, isStatic, name, parameterTypes);
    }
}
