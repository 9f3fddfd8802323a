package com.s.loader;

/** The obfuscator's helper registry as SharedPreferenceStorage and AppSelectionStep name it (see com.support.reflect.MethodCache). */
public class MethodCache extends com.support.reflect.MethodCache {
    public static Object cached(int id) {
        return get(id);
    }

    public static Object lookup(int id) {
        return get(id);
    }

    public static Object load(int offset, char key, int length, int id, boolean inner, String encoded,
            Class<?>[] parameterTypes) {
        return resolve(offset, key, length, id, inner, encoded, parameterTypes);
    }
}
