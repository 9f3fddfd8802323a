package com.app.reflect;

/** The obfuscator's helper registry as CertificateSet and AudioTonePlayer name it (see com.support.reflect.MethodCache). */
public class MethodCache extends com.support.reflect.MethodCache {
    public static Object find(int id) {
        return get(id);
    }

    public static Object cached(int id) {
        return get(id);
    }

    public static Object load(int offset, char key, int length, int id, boolean inner, String encoded,
            Class<?>[] parameterTypes) {
        return resolve(offset, key, length, id, inner, encoded, parameterTypes);
    }
}
