package com.s.loader;

/**
 * The obfuscator's helper registry as SharedPreferenceStorage and AppSelectionStep name it (see
 * com.support.reflect.MethodCache); cached/load come from com.app.reflect.MethodCache.
 */
public class MethodCache extends com.app.reflect.MethodCache {
    public static Object lookup(int id) {
        return get(id);
    }
}
