package com.lorlatec.keystages

import com.lorlatec.pipeline.Stage
import com.lorlatec.terminalkey.TerminalKey
import com.s.ee.TransactionSession

/** Offline data authentication fails (TVR) and its later steps are skipped. */
private fun odaFailed(session: TransactionSession<*>) {
    session.processingData().outcomeData().setCdaFailed()
    session.processingData().odaState().skipOda = true
}

/**
 * The terminal must hold the CA public key the card names.
 */
class KeyStatusStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        if ((input as TerminalKey).key == null) odaFailed(session)
        return true
    }
}

/**
 * The key must be usable: a modulus and an exponent of 3 or 65537.
 */
class KeyDataStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val key = (input as TerminalKey).key ?: return true
        val exponent = key.exponentValue.toInt()
        if (key.modulus.isEmpty() || (exponent != 3 && exponent != 65537)) odaFailed(session)
        return true
    }
}

/**
 * With the key checked, the flow goes on to the issuer key (or past offline data authentication).
 */
class KeyResultStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean = true
}
