package com.support.reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the obfuscator runtime's helper methods (the char mixers and loop steps that the hidden-string
 * decoders call), keyed by id. The helpers live in an encrypted payload that this source tree does not
 * carry, and their names are hidden: the registry holds the methods put in it and resolves no hidden name,
 * so resolve() refuses with the id it was asked for. The other registries of the runtime extend this one.
 */
public class MethodCache {
    private static final Map<Integer, Object> METHODS = new ConcurrentHashMap<>();

    /** The helper registered under this id, or null. */
    public static Object get(int id) {
        return METHODS.get(id);
    }

    /**
     * Would load helper {@code id} from the hidden payload, at the place that the offset, key and length
     * give, with these parameter types.
     */
    public static Object resolve(int offset, char key, int length, int id, boolean inner, String encoded,
            Class<?>[] parameterTypes) {
        throw new IllegalStateException("obfuscator helper " + id + " (" + parameterTypes.length
                + " parameters) is in a hidden payload that this build does not carry");
    }
}
