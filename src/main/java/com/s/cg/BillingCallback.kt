package com.s.cg

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.lorlatec.oda.StaticDataHolder
import com.lorlatec.pipeline.Chain
import com.s.p.Handler2

class BillingCallback
/**
 * Create an instance of this class
 *
 * @param data     The processing data to use
 * @param callback The callback to invoke
 * @param holder   The holder that receives the static data
 */
internal constructor(private val outer: OfflineDataAuthentication, private val data: ProcessingData, private val callback: (CertificateVerifier) -> Unit, private val holder: StaticDataHolder) : Handler2 {

    /**
     * Invokes the instance of this class with the given parameters
     *
     * @param chain The execution chain
     * @param e     The certificate verifier
     */
    override fun apply(chain: Chain, e: Any?) {
        val verifier = e as CertificateVerifier
        val staticData = StaticAuthenticationData(data)
        val i = staticData.recordData.isNotEmpty() && staticData.tlvField != null && staticData.profileData == null
        if (i) {
            arrayOf<Any?>(staticData.tlvField)
            callback.invoke(verifier)
        } else {
            val key = staticData.recordData + (staticData.profileData ?: ByteArray(0))
            holder.staticData = key
            arrayOf<Any?>(staticData.tlvField)
            arrayOf<Any?>(staticData.profileData)
            arrayOf<Any?>(staticData.recordData)
            arrayOf<Any?>(holder.staticData)
            chain.proceed(verifier)
        }

    }
}
