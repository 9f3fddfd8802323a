package com.sdk.phase

/** The phase of a transaction: one of the values of com.sdk.context.Phase. */
typealias Phase = Int
