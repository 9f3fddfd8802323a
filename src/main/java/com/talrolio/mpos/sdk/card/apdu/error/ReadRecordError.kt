package com.talrolio.mpos.sdk.card.apdu.error

/**
 * An error response to READ RECORD.
 */
class ReadRecordError(response: ByteArray) : ApduError(response)
