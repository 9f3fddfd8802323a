package com.s.dol;

import com.s.engine.ReaderComponent;

/** The reader component that exchanges APDUs with the card. */
public class AbsExternalAuthApduHandler implements ReaderComponent {
    /** Sends a command APDU to the card and gives its response. */
    public interface Transceiver {
        byte[] transceive(byte[] command);
    }

    public final Transceiver transceiver;

    public AbsExternalAuthApduHandler(Transceiver transceiver) {
        this.transceiver = transceiver;
    }
}
