/*
 * Turns raw response bytes into a DataContent and wraps error bytes in an ApduError, so one
 * ResponseParser gives both results for an exchange.
 */
package com.sdk.parser;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.sdk.contract.ResponseParser;
import com.sdk.response.DataContent;

public final class DataContentParser implements ResponseParser {
    @Override
    public final Object parseContent(byte[] response) {
        (new Object[1])[0] = response;
        return new DataContent(response);
    }
    @Override
    public final ApduError createError(byte[] content) {
        return new ApduError(content);
    }
}
