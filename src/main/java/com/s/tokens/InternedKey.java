package com.s.tokens;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Log tag of a component: the library scope, the component name and the library version. Equal
 * triples give the same instance, so tags compare by identity.
 */
public final class InternedKey {
    private static final ConcurrentHashMap<String, InternedKey> KEYS = new ConcurrentHashMap<>();

    private final String scope;
    private final String name;
    private final String version;

    private InternedKey(String scope, String name, String version) {
        this.scope = scope;
        this.name = name;
        this.version = version;
    }

    public static InternedKey create(String scope, String name, String version) {
        return KEYS.computeIfAbsent(scope + '\u0000' + name + '\u0000' + version,
                key -> new InternedKey(scope, name, version));
    }

    public static InternedKey of(String scope, String name, String version) {
        return create(scope, name, version);
    }

    public static InternedKey intern(String scope, String name, String version) {
        return create(scope, name, version);
    }

    @Override
    public String toString() {
        return scope + "/" + name + " " + version;
    }
}
