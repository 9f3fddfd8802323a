package com.lorlatec.reflect

/** The obfuscator's helper registry under the name this package calls. */
typealias MethodCache = com.s.reflect.MethodCache
