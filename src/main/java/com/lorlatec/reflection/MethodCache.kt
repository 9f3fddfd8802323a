package com.lorlatec.reflection

/** The obfuscator's helper registry under the name this package calls. */
typealias MethodCache = com.s.reflect.MethodCache
