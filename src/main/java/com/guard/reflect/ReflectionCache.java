package com.guard.reflect;

/**
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls.
 */
public class ReflectionCache extends com.s.reflect.MethodCache {
    public static Object lookup(int id) {
        return get(id);
    }
}
