package com.lorlatec.apduinput

import com.lorlatec.apdu.Apdu
import com.lorlatec.flow.InputProvider
import com.s.ee.TransactionSession

/**
 * Gives a stage chain the card's last command and response.
 */
class ApduInputProvider(private val apdu: Apdu) : InputProvider<Apdu> {
    override fun provide(session: TransactionSession<*>): Any = apdu
}
