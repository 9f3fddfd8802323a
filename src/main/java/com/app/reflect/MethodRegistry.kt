package com.app.reflect

/** The same registry under the name AudioTonePlayer gives it. */
typealias MethodRegistry = MethodCache
