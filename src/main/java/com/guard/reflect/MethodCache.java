package com.guard.reflect;

/** The obfuscator's helper registry as TlvUtils names it (see com.support.reflect.MethodCache). */
public class MethodCache extends com.protect.reflect.MethodCache {
    public static Object getCached(int id) {
        return get(id);
    }
}
