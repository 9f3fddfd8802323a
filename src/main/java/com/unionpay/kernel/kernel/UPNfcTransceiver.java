package com.unionpay.kernel.kernel;

import com.unionpay.kernel.exception.ApduException;

/** The host's link to the card in the field (an ISO-DEP tag on a phone). */
public interface UPNfcTransceiver {
    /** Sends a command APDU and returns the card's response, status bytes last. */
    byte[] transceive(byte[] command) throws ApduException;
}
