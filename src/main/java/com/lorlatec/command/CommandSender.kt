package com.lorlatec.command

import com.lorlatec.apdu.Apdu
import com.lorlatec.apdu.ApduResponse
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Sends the kernel's GET PROCESSING OPTIONS to the card: the data is the terminal's PDOL data (in
 * a command template), followed by the attached data storage record. The card's answer becomes
 * the last APDU of the transaction and the flow goes on.
 */
abstract class CommandSender(protected val session: TransactionSession<*>) {
    @JvmField
    protected val context = CommandContext()

    private var attached: Tlv? = null

    /** Readies the command's data (e.g. attaches a record). */
    protected abstract fun prepare()

    /** P1 of the command. */
    protected abstract fun parameter(): Int

    protected abstract fun buildCommand(): Apdu

    protected fun attach(tlv: Tlv?) {
        attached = tlv
    }

    /** The PDOL data the terminal filled. */
    protected fun getTerminalData(): ByteArray = session.processingData().kernelStore.dol().data()

    protected fun extraData(): ByteArray = attached?.toByteArray() ?: ByteArray(0)

    fun send() {
        prepare()
        val apdu = buildCommand()
        apdu.answer(ApduResponse(session.cardReader().transceive(apdu.command)))
        session.processingData().lastApdu = apdu
        session.proceed()
    }

    inner class CommandContext {
        fun commands() = Commands()
    }

    inner class Commands {
        /** GET PROCESSING OPTIONS: 80 A8, P1 from parameter(), the given P2, the data, Le 00. */
        fun create(p2: Int, data: ByteArray): Apdu =
            Apdu(byteArrayOf(0x80.toByte(), 0xA8.toByte(), parameter().toByte(), p2.toByte(), data.size.toByte()) + data + 0)
    }
}
