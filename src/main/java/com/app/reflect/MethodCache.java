package com.app.reflect;

<<<<<<< HEAD
/**
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls.
 */
public class MethodCache extends com.s.reflect.MethodCache {
=======
/** The obfuscator's helper registry as CertificateSet and AudioTonePlayer name it (see com.support.reflect.MethodCache). */
public class MethodCache extends com.support.reflect.MethodCache {
>>>>>>> main
    public static Object find(int id) {
        return get(id);
    }

<<<<<<< HEAD
    public static Object load(int classOffset, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        return resolve(classOffset, key, length, id, isStatic, name, parameterTypes);
=======
    public static Object cached(int id) {
        return get(id);
    }

    public static Object load(int offset, char key, int length, int id, boolean inner, String encoded,
            Class<?>[] parameterTypes) {
        return resolve(offset, key, length, id, inner, encoded, parameterTypes);
>>>>>>> main
    }
}
