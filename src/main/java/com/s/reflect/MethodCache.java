package com.s.reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The obfuscator's registry of small helper methods (state steps, character mixing used by its
 * string decoders), cached by method id. The helpers live in a class the obfuscator ships
 * encrypted and loads at run time; that class data is not part of this build, so a helper that
 * is not cached cannot be resolved and resolve says so. No name is decoded here. The registries
 * of the other packages (MethodCache, MethodRegistry, MethodLoader ...) are this one under the
 * names their callers use.
 */
public class MethodCache {
    private static final Map<Integer, Object> METHODS = new ConcurrentHashMap<>();

    protected MethodCache() {
    }

    /** The cached helper with this id, or null. */
    public static Object get(int id) {
        return METHODS.get(id);
    }

    /**
     * The helper with this id, from the obfuscator's class data at classOffset (key, length),
     * named name with the given parameter types.
     */
    public static Object resolve(int classOffset, char key, int length, int id, boolean isStatic,
                                 String name, Class<?>[] parameterTypes) {
        Object method = METHODS.get(id);
        if (method == null) {
            throw new IllegalStateException("Obfuscator helper " + id + " is not available: its class data is not in this build");
        }
        return method;
    }

    /** The class at classOffset of the obfuscator's class data. */
    public static Class<?> loadClass(int classOffset, char key, int length) {
        throw new IllegalStateException("Obfuscator class at " + classOffset + " is not available: its class data is not in this build");
    }
}
