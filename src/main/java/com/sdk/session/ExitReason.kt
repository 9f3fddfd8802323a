package com.sdk.session

/**
 * Why the transaction is left early: no application could be selected, or it was stopped.
 */
enum class ExitReason { NO_APPLICATION, TERMINATED }
