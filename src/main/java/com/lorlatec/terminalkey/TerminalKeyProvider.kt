package com.lorlatec.terminalkey

import com.lorlatec.flow.InputProvider
import com.lorlatec.oda.OdaData
import com.lorlatec.oda.TerminalDataResolver
import com.s.ee.TransactionSession
import com.sdk.util.ByteConversions

/**
 * The CA key of offline data authentication: the authentication data is gathered first when the
 * session does not hold it yet.
 */
class TerminalKeyProvider : InputProvider<TerminalKey> {
    override fun provide(session: TransactionSession<*>): Any {
        val oda = session.resolvedData() as? OdaData
            ?: (TerminalDataResolver().resolve(session) as OdaData).also { session.processingData().resolvedData = it }
        return TerminalKey(oda.rid, oda.caIndex.content?.let { ByteConversions.toHex(it) } ?: "", oda.caPublicKey)
    }
}
