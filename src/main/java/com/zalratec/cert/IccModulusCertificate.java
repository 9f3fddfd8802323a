/*
 * Specializes the certificate parser for a 10-byte body. The modulus is read from byte 21 and,
 * when it does not fit in the certificate, completed from the remainder. The hashed data is the
 * certificate without its first byte and last 21 bytes, followed by the remainder, the exponent
 * and any extra data. The two checks compare the body against the given hash and validate byte 1.
 */
package com.zalratec.cert;

import com.s.ep.Payload;
import com.s.fg.IccCertificateFormatCheck;
import com.s.fg.ICCIdentifierCheck;
import com.s.ft.Encryptor;
import com.zalratec.errors.ReaderException;
import com.zaldanix.assessment.Assessment;

public final class IccModulusCertificate extends CertificateBase {
    public IccModulusCertificate(byte[] certificateData, byte[] exponentBytes, byte[] remainder, byte[] hash, int certificateLength, byte[] extraData, Encryptor encryptor) {
        super(certificateData, exponentBytes, remainder, hash, extraData, certificateLength, 10, encryptor);
    }

    @Override
    protected final void loadModulus() {
        this.modulus = new byte[this.modulusLength];
        int padBytes = 0;
        // certificateLength - 42 is the room for the modulus inside the certificate. With
        // certificateLength 128 the room is 86: an 80-byte modulus gives padBytes 6 and is copied
        // whole, while one of 86 bytes or more gives padBytes 0.
        if (this.modulusLength <= this.certificateLength - 42) {
            padBytes = (this.certificateLength - 42) - this.modulusLength;
        }
        try {
            // With padBytes 0 and a remainder, a 96-byte modulus with a 10-byte remainder takes 86
            // bytes from the certificate and the last 10 from the remainder. Without a remainder
            // the whole length is copied from rawData, which throws if the copy runs past the end.
            if (padBytes != 0 || this.remainder == null) {
                System.arraycopy(this.rawData, 21, this.modulus, 0, this.modulusLength);
            } else {
                // The modulus does not fit in the certificate; the remainder supplies its tail.
                System.arraycopy(this.rawData, 21, this.modulus, 0, this.modulusLength - this.remainder.length);
                System.arraycopy(this.remainder, 0, this.modulus, this.modulusLength - this.remainder.length, this.remainder.length);
            }
        } catch (Exception e) {
            // Every copy failure is reported with this one message.
            throw new ReaderException("Incorrect ICC Public Key Modulus Information");
        }
    }

    @Override
    protected final byte[] buildIccData() {
        // remainder is dereferenced unconditionally, so a null remainder throws here and the base
        // constructor turns that into a ReaderException.
        byte[] iccData = new byte[(((this.rawData.length + this.remainder.length) + this.exponent.length) - 22)];
        if (this.extraData != null) {
            iccData = new byte[((((this.rawData.length + this.remainder.length) + this.exponent.length) + this.extraData.length) - 22)];
        }
        // Skips byte 0 and stops before the last 21 bytes (the 20-byte hash and the final byte):
        // for 128 bytes of data this copies indices 1 to 106 into positions 0 to 105.
        System.arraycopy(this.rawData, 1, iccData, 0, this.rawData.length - 22);
        System.arraycopy(this.remainder, 0, iccData, this.rawData.length - 22, this.remainder.length);
        new StringBuilder(38).append("public Key remainder =").append(Payload.wrap(this.remainder).toHex());
        System.arraycopy(this.exponent, 0, iccData, (this.rawData.length + this.remainder.length) - 22, this.exponent.length);
        new StringBuilder(37).append("public Key Exponent =").append(Payload.wrap(this.exponent).toHex());
        new StringBuilder(56).append("ICC data for hashing bef appending SDA =").append(Payload.wrap(iccData).toHex());
        if (this.extraData != null) {
            System.arraycopy(this.extraData, 0, iccData, ((this.rawData.length + this.remainder.length) + this.exponent.length) - 22, this.extraData.length);
        }
        new StringBuilder(58).append("ICC data for hashing after appending SDA =").append(Payload.wrap(iccData).toHex());
        return iccData;
    }

    @Override
    protected final Assessment createHashValidator() {
        return new ICCIdentifierCheck(this.body, this.hash);
    }

    @Override
    protected final Assessment createTrailerValidator() {
        return new IccCertificateFormatCheck(this.trailer[0]);
    }
}
