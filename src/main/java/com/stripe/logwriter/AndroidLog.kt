package com.stripe.logwriter

/** The platform log under the name the SDK's widgets give it. */
typealias AndroidLog = PlatformLogWriter
