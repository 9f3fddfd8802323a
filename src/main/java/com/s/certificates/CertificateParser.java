package com.s.certificates;

import com.s.exceptions.POSException;
import com.s.ft.Encryptor;
import com.zalratec.cert.IccModulusCertificate;
import com.zalratec.cert.IssuerModulusCertificate;
import com.zalratec.cert.PublicKeyCertificate;

import java.util.Arrays;

/** Checks recovered public key certificates and gives the keys they certify. */
public final class CertificateParser {
    /** The Application PAN as an ICC certificate holds it: 10 bytes, padded with F. */
    private static final int PAN_FIELD = 10;

    private CertificateParser() {
    }

    /**
     * The issuer's key from its certificate recovered with a CA key of caModulusLength bytes; the
     * issuer identifier must match the leading digits of the PAN.
     */
    public static PublicKeyCertificate parseIssuerPublicKey(byte[] recovered, byte[] exponent, byte[] remainder,
                                                            byte[] pan, int caModulusLength, Encryptor encryptor)
            throws POSException {
        try {
            return new IssuerModulusCertificate(recovered, exponent, remainder, pan, caModulusLength, encryptor);
        } catch (RuntimeException e) {
            throw new POSException("Issuer public key certificate rejected", e);
        }
    }

    /**
     * The card's key from its certificate recovered with the issuer key of issuerModulusLength
     * bytes; its hash also covers the static data to be authenticated, and its PAN must be the
     * card's.
     */
    public static PublicKeyCertificate parseIccPublicKey(byte[] recovered, byte[] exponent, byte[] remainder,
                                                         byte[] pan, int issuerModulusLength, byte[] staticData,
                                                         Encryptor encryptor) throws POSException {
        byte[] panField = Arrays.copyOf(pan, PAN_FIELD);
        Arrays.fill(panField, Math.min(pan.length, PAN_FIELD), PAN_FIELD, (byte) 0xFF);
        try {
            return new IccModulusCertificate(recovered, exponent, remainder, panField, issuerModulusLength, staticData,
                    encryptor);
        } catch (RuntimeException e) {
            throw new POSException("ICC public key certificate rejected", e);
        }
    }
}
