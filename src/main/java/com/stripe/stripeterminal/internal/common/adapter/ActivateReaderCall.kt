/*
 * Reads activation data from an ActivateReaderResponse and passes it, with the app's client type,
 * version and device id, the country code and the locale config converted to a ttp proto, to
 * TtpClient.activateReader, returning that response unchanged.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.common.TtpClient
import com.stripe.terminal.api.ActivateReaderResponse

/**
 * A ttp operation that activates a reader.
 */
internal class ActivateReaderCall(
    private val response: ActivateReaderResponse,
    private val adapter: TtpAdapter,
    private val countryCode: String
) {

    suspend operator fun invoke(client: TtpClient): TtpActivateReaderResponse {
        // Null tokens or account id are sent as empty strings, so a missing value is not caught
        // here.
        return client.activateReader(
            response.stripeSessionToken ?: "",
            response.sdkRpcSessionToken ?: "",
            response.readerRpcSessionToken ?: "",
            response.accountId ?: "",
            adapter.appInfo.clientType,
            adapter.appInfo.clientVersion,
            adapter.appInfo.deviceUuid.value,
            countryCode,
            adapter.localeConfigRepository.localeConfig.toTtpProto(),
        )
    }
}
