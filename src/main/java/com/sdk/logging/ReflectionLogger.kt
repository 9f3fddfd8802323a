package com.sdk.logging

/**
 * Where failures read through reflection would be logged (nothing is logged in this build).
 */
object ReflectionLogger
