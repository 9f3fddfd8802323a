package com.s.loader;

/**
<<<<<<< HEAD
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls.
 */
public class MethodCache extends com.s.reflect.MethodCache {
    public static Object lookup(int id) {
        return get(id);
    }

    public static Object cached(int id) {
        return get(id);
    }

    public static Object load(int classOffset, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        return resolve(classOffset, key, length, id, isStatic, name, parameterTypes);
    }
=======
 * The obfuscator's helper registry as SharedPreferenceStorage and AppSelectionStep name it (see
 * com.support.reflect.MethodCache); cached/load come from com.app.reflect.MethodCache.
 */
public class MethodCache extends com.app.reflect.MethodCache {
    public static Object lookup(int id) {
        return get(id);
    }
>>>>>>> main
}
