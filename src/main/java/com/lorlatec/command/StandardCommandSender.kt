package com.lorlatec.command

import com.lorlatec.apdu.Apdu
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The command without data storage: P1 00, the PDOL data in a command template.
 */
class StandardCommandSender(session: TransactionSession<*>) : CommandSender(session) {
    override fun prepare() = attach(null)

    override fun parameter(): Int = 0

    override fun buildCommand(): Apdu =
        context.commands().create(0, Tlv(EmvTag.COMMAND_TEMPLATE.tag, getTerminalData()).toByteArray())
}
