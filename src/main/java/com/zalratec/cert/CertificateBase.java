/*
 * Slices a recovered public key certificate into fixed-position fields, copies out the exponent
 * and the 20-byte hash, asks the subclass to assemble the modulus, and rejects the certificate
 * unless a set of checks passes. All of this happens in the constructor. It calls the abstract
 * hooks for the modulus, the data to hash and two of the checks; in Java these run before any
 * subclass field initializers, so the hooks may rely only on fields set here. A short array or a
 * failed check ends construction with a ReaderException, and the getters hand out the parsed
 * arrays themselves.
 */
package com.zalratec.cert;

import com.s.fg.ApplicationExpiryCheck;
import com.s.fg.ExpiryDateFormatCheck;
import com.s.fg.HashAlgorithmIndicatorCheck;
import com.s.fg.IccPublicKeyHashCheck;
import com.s.fg.CertificateHeaderCheck;
import com.s.fg.KeyAlgorithmIndicatorCheck;
import com.s.fg.CertificateTrailerCheck;
import com.s.ft.Encryptor;
import com.zalratec.errors.ReaderException;
import com.s.tokens.InternedKey;
import com.zaldanix.assessment.Assessment;
import com.s.validation.CheckAccumulator;

public abstract class CertificateBase implements PublicKeyCertificate {
    protected byte[] modulus;
    protected final byte[] remainder;
    private int recordFormat = 1;
    private int recordVersion = 1;
    protected InternedKey auditLog = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
    /**
     * A size supplied by the caller, not taken from rawData.length; the subclass uses it to work
     * out how much of the modulus the certificate itself can hold.
     */
    protected final int certificateLength;
    protected final byte[] rawData;
    protected final byte[] hash;
    protected final byte[] extraData;
    private final Encryptor encryptor;
    private byte[] formatId;
    protected final byte[] trailer;
    protected final byte[] body;
    private byte[] expiry;
    private byte[] sequence;
    private byte[] formatByte;
    private byte[] algorithmIndicator;
    private byte[] modulusLengthByte;
    protected final int modulusLength;
    private byte[] exponentLengthByte;
    private int exponentLength;
    protected byte[] exponent;
    private byte[] hashValue;

    protected abstract Assessment createTrailerValidator();

    protected abstract byte[] buildIccData();

    protected abstract Assessment createHashValidator();

    protected abstract void loadModulus();

    protected CertificateBase(byte[] certificateData, byte[] exponentBytes, byte[] remainder, byte[] hash, byte[] extraData, int certificateLength, int bodyLength, Encryptor encryptor) {
        try {
            this.remainder = remainder;
            this.certificateLength = certificateLength;
            this.rawData = certificateData;
            this.hash = hash;
            this.extraData = extraData;
            this.encryptor = encryptor;
            this.formatId = new byte[1];
            System.arraycopy(this.rawData, 0, this.formatId, 0, 1);
            this.trailer = new byte[1];
            System.arraycopy(this.rawData, 1, this.trailer, 0, 1);
            this.body = new byte[bodyLength];
            System.arraycopy(this.rawData, 2, this.body, 0, bodyLength);
            // With bodyLength 10 the body spans bytes 2 to 11, expiry 12 to 13 and sequence 14 to
            // 16, followed by one byte each for the hash format, algorithm indicator, modulus
            // length (19) and exponent length (20), so the modulus starts at byte 21.
            int index = bodyLength + 2;
            this.expiry = new byte[2];
            System.arraycopy(this.rawData, index, this.expiry, 0, 2);
            index += 2;
            this.sequence = new byte[3];
            System.arraycopy(this.rawData, index, this.sequence, 0, 3);
            index += 3;
            this.formatByte = new byte[1];
            System.arraycopy(this.rawData, index, this.formatByte, 0, 1);
            index++;
            this.algorithmIndicator = new byte[1];
            System.arraycopy(this.rawData, index, this.algorithmIndicator, 0, 1);
            index++;
            this.modulusLengthByte = new byte[1];
            System.arraycopy(this.rawData, index, this.modulusLengthByte, 0, 1);
            // Masking reads the length as unsigned, so a byte of 0x90 gives 144 instead of -112.
            this.modulusLength = this.modulusLengthByte[0] & 255;
            index++;
            this.exponentLengthByte = new byte[1];
            System.arraycopy(this.rawData, index, this.exponentLengthByte, 0, 1);
            this.exponentLength = this.exponentLengthByte[0] & 255;
            this.exponent = new byte[this.exponentLength];
            // The exponent comes from the separate exponentBytes array, not from rawData; if that
            // array holds fewer than exponentLength bytes the copy throws and construction fails.
            System.arraycopy(exponentBytes, 0, this.exponent, 0, this.exponentLength);
            // The hash occupies the 20 bytes just before the final byte: for 128 bytes of data it
            // covers indices 107 to 126, and index 127 is checked separately below.
            index = this.rawData.length - 21;
            this.hashValue = new byte[20];
            System.arraycopy(this.rawData, index, this.hashValue, 0, 20);
            // Called only after modulusLength, rawData and remainder are set, because the subclass
            // reads them to build the modulus.
            loadModulus();
            Boolean isValid = Boolean.FALSE;
            CheckAccumulator rules = new CheckAccumulator();
            rules.add(new IccPublicKeyHashCheck(buildIccData(), this.hashValue, this.encryptor));
            rules.add(createTrailerValidator());
            rules.add(new CertificateHeaderCheck(this.formatId[0]));
            rules.add(new CertificateTrailerCheck(this.rawData[this.rawData.length - 1]));
            rules.add(createHashValidator());
            rules.add(new ExpiryDateFormatCheck(this.expiry));
            rules.add(new ApplicationExpiryCheck(this.expiry));
            rules.add(new HashAlgorithmIndicatorCheck(this.formatByte[0]));
            rules.add(new KeyAlgorithmIndicatorCheck(this.algorithmIndicator[0]));
            // Only a result equal to Boolean.FALSE rejects the certificate.
            if (isValid.equals(rules.evaluate())) {
                throw new ReaderException("Assessment on Public Key Certificate failed");
            }
        } catch (Exception e) {
            // The rejection thrown just above is also caught here, so callers receive it wrapped
            // inside another ReaderException.
            throw new ReaderException(e);
        }
    }

    @Override
    public final byte[] getSequence() {
        return this.sequence;
    }

    @Override
    public final byte[] getModulus() {
        return this.modulus;
    }

    @Override
    public final byte[] getExponent() {
        return this.exponent;
    }

    @Override
    public final int getModulusLength() {
        return this.modulusLength;
    }
}
