package com.zalratec.cert;

import com.s.fg.IssuerCertificateFormatCheck;
import com.s.fg.IssuerIdentifierCheck;
import com.s.ft.Encryptor;
import com.zaldanix.assessment.Assessment;
import com.zalratec.errors.ReaderException;

/**
 * The issuer public key certificate recovered with the CA key: format 02, the issuer identifier
 * (4 bytes, the leading PAN digits padded with F), and the leading part of the issuer's modulus
 * from byte 15, completed by the Issuer Public Key Remainder.
 */
public final class IssuerModulusCertificate extends CertificateBase {
    public IssuerModulusCertificate(byte[] certificateData, byte[] exponentBytes, byte[] remainder, byte[] pan,
                                    int certificateLength, Encryptor encryptor) {
        super(certificateData, exponentBytes, remainder, pan, null, certificateLength, 4, encryptor);
    }

    @Override
    protected void loadModulus() {
        this.modulus = new byte[this.modulusLength];
        int inCertificate = this.certificateLength - 36;
        try {
            if (this.modulusLength <= inCertificate) {
                System.arraycopy(this.rawData, 15, this.modulus, 0, this.modulusLength);
            } else {
                System.arraycopy(this.rawData, 15, this.modulus, 0, inCertificate);
                System.arraycopy(this.remainder, 0, this.modulus, inCertificate, this.modulusLength - inCertificate);
            }
        } catch (Exception e) {
            throw new ReaderException("Incorrect Issuer Public Key Modulus Information");
        }
    }

    /** Format to padding, then the remainder and the exponent: what the certificate's hash covers. */
    @Override
    protected byte[] buildIccData() {
        int signed = this.rawData.length - 22;
        byte[] data = new byte[signed + this.remainder.length + this.exponent.length];
        System.arraycopy(this.rawData, 1, data, 0, signed);
        System.arraycopy(this.remainder, 0, data, signed, this.remainder.length);
        System.arraycopy(this.exponent, 0, data, signed + this.remainder.length, this.exponent.length);
        return data;
    }

    @Override
    protected Assessment createHashValidator() {
        return new IssuerIdentifierCheck(this.body, this.hash);
    }

    @Override
    protected Assessment createTrailerValidator() {
        return new IssuerCertificateFormatCheck(this.trailer[0]);
    }
}
