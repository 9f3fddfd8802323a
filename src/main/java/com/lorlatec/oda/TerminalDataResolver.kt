/*
 * Gathers the offline data authentication inputs for a session and packs them into an OdaData.
 * These are the leading characters of the selected AID, the CA public key index, the issuer and
 * ICC certificate Tlvs, and the terminal CA public key found from the AID characters and the
 * index.
 */
package com.lorlatec.oda

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.flow.DataResolver
import com.s.ee.TransactionSession
import com.lorlatec.util.toHex
import kotlin.math.min

class TerminalDataResolver : DataResolver {
    private var panStart: Int = 0
    private val panLength: Int = 10
    override fun resolve(session: TransactionSession<*>): Any {
        val processingData = session.processingData()
        // Leading digits of the PAN, at most panLength characters
        val pan = processingData.combinationSelection.application?.aid()?.let { it.substring(panStart, min(it.length, panLength)) } ?: ""

        //CA Public key
        val cardCA = lookup(processingData.tlvs, StepTag.CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD)

        val sessionData = session.processingData()
        val issuerCertificate = lookup(processingData.tlvs, StepTag.ISSUER_PUBLIC_KEY_CERTIFICATE)
        val issuerExponent = lookup(processingData.tlvs, StepTag.ISSUER_PUBLIC_KEY_EXPONENT)
        val issuerRemainder = lookup(processingData.tlvs, StepTag.ISSUER_PUBLIC_KEY_REMAINDER)
        val iccCertificate = lookup(processingData.tlvs, StepTag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE)
        val iccExponent = lookup(processingData.tlvs, StepTag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT)

        val caPublicKeyIndex = cardCA.content?.let { it.toHex() } ?: ""

        val  terminalCAPublicKey = session.findCaPublicKey(pan, caPublicKeyIndex)

        return OdaData(sessionData, issuerCertificate, issuerExponent, issuerRemainder, iccCertificate, iccExponent, cardCA, pan, terminalCAPublicKey)
    }

    private fun lookup(list: List<Tlv>, connect: StepTag): Tlv {
        // A missing tag yields an empty Tlv with that tag instead of null, so absent index content
        // becomes an empty hex string in resolve.
        return list.find { it.tag == connect.tag() } ?: Tlv(connect.tag())
    }
}
