package com.support.reflect;

/**
 * The obfuscator's helper registry (com.s.reflect.MethodCache) under the names this package calls.
 */
public class MethodCache extends com.s.reflect.MethodCache {
}
