package com.security.reflect;

/** The obfuscator's helper registry as the TTP kernel names it (see com.support.reflect.MethodCache). */
public class MethodRegistry extends com.support.reflect.MethodCache {
    public static Object getCached(int id) {
        return get(id);
    }
}
