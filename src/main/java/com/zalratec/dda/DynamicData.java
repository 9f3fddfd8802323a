package com.zalratec.dda;

/**
 * ICC Dynamic Data: the ICC Dynamic Number, the Cryptogram Information Data, the Application
 * Cryptogram and the Transaction Data Hash Code.
 */
public interface DynamicData {
    byte[] getPayloadBytes();

    byte getFormat();

    byte[] getExpiry();

    byte[] getCheckBytes();
}
