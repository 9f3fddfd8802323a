/*
 * Recovers public keys in two steps and stores them on the shared ReaderContext.
 * recoverIssuerPublicKey recovers a certificate from terminal-store tags using the CA key already
 * in readerContext and stores the parsed issuer key there. recoverIccPublicKey then uses that
 * issuer key, plus a value from the card store, to parse and store the ICC key, so it must run
 * second. Both return silently, leaving readerContext unchanged, when a required tag is missing or
 * the modulus lengths disagree. nextCpuTime is an unrelated static sampler with a call counter.
 */
package com.s.emv;

import com.s.ep.Payload;
import com.s.certificates.CertificateParser;
import com.s.fc.ReaderContext;
import com.s.exceptions.POSException;
import com.s.repository.TagRepository;
import com.s.repository.TagStore;
import com.s.ft.CertificateValidator;
import com.s.ft.Encryptor;
import com.s.session.Session;
import com.s.tlv.ValueNode;
import com.s.tokens.InternedKey;

/**
 * The Class BuildIssuerPublicKey.
 */
public final class BuildIssuerPublicKey {
    /**
     * Counts nextCpuTime calls across all instances and chooses when the cached value is
     * refreshed.
     */
    public static int callCount;
    public static int cachedCpuTime;

    public InternedKey internedKey = InternedKey.of("ContactlessReaderSdk::core",
            this.getClass().getSimpleName(),
            "3.0.6");
    public ReaderContext readerContext;
    private TagStore cardTags;
    public TagStore tags;
    private Encryptor encryptor;
    public CertificateValidator certificateValidator;

    /**
     * Instantiates a new builds the issuer public key.
     *
     * @param readerContext        the reader context.
     * @param session              the session holding the tag repository.
     * @param encryptor            the encryptor.
     * @param certificateValidator the certificate validator.
     */
    public BuildIssuerPublicKey(final ReaderContext readerContext, final Session session, final Encryptor encryptor, final CertificateValidator certificateValidator) {
        this.readerContext = readerContext;
        // Both stores come from the same session repository; getTagData reads only the terminal
        // store, and cardTags is read only for the value passed as sda.
        cardTags = ((TagRepository) session.getTagRepository()).getCardTags();
        tags = ((TagRepository) session.getTagRepository()).getTerminalTags();
        this.encryptor = encryptor;
        this.certificateValidator = certificateValidator;
    }

    /**
     * Looks the tag up in the terminal store twice and returns its payload as bytes, or null when
     * the tag is absent.
     */
    public final byte[] getTagData(int tagId) {
        if (tags.find(tagId) != null) {
            return tags.find(tagId).getPayload().toByteArray();
        }
        return null;
    }

    /**
     * this method recovers Issuer Public Key (Key Modulus, exponent, remainder).
     *
     * @throws POSException the POS SDK exception
     */
    public final void recoverIssuerPublicKey() throws POSException {

        final byte[] issuerPublicKeyModulus = getTagData(144);
        final byte[] issuerPublicKeyExponent = getTagData(40754);
        // The remainder is optional and defaults to an empty array, so the parser always receives
        // a non-null array.
        byte[] issuerPublicKeyRemainder = new byte[0];
        if (getTagData(146) != null) {
            issuerPublicKeyRemainder = getTagData(146);
        }
        if (issuerPublicKeyModulus == null || issuerPublicKeyExponent == null) {
            return;
        }
        // The certificate is recovered with the CA key, so it must be exactly the CA modulus
        // length; for example, a 176-byte CA modulus with a 144-byte certificate leaves
        // issuerPublicKey unset.
        if (issuerPublicKeyModulus.length != readerContext.caPublicKey.modulus().length) {
            String message = "CA Modulus Length is" + readerContext.caPublicKey.modulus().length +
                    " and Issuer Public Key Length is " + issuerPublicKeyModulus.length;
            return;
        }
        byte[] caPkcs = certificateValidator.recover(issuerPublicKeyModulus, readerContext
                .caPublicKey.modulus(), readerContext.caPublicKey.exponent());
        // Tag 90 must be present in the terminal store, because its ValueNode value is passed to
        // the parser as issuerPkExponent.
        byte[] issuerPkExponent = ((ValueNode) tags.find(90)).getValue();
        readerContext.issuerPublicKey = CertificateParser.parseIssuerPublicKey(caPkcs,
                issuerPublicKeyExponent, issuerPublicKeyRemainder, issuerPkExponent,
                readerContext.caPublicKey.modulus().length, encryptor);
    }

    /**
     * Recover ic c pk.
     *
     * @throws POSException the POS SDK exception
     */
    public final void recoverIccPublicKey() throws POSException {

        final byte[] iccPublicKeyModulus = getTagData(40774);
        final byte[] iccPublicKeyExponent = getTagData(40775);
        byte[] iccPublicKeyRemainder = new byte[0];
        if (getTagData(40776) != null) {
            iccPublicKeyRemainder = getTagData(40776);
        }
        if (iccPublicKeyModulus == null || iccPublicKeyExponent == null) {
            return;
        }
        // Needs readerContext.issuerPublicKey from a successful recoverIssuerPublicKey call; the
        // ICC certificate must match that key's modulus length.
        if (iccPublicKeyModulus.length != readerContext.issuerPublicKey.getModulusLength()) {
            String message = "Issuer Modulus Length is" + readerContext.issuerPublicKey.getModulus().length +
                    " and Icc Public Key Length is " + iccPublicKeyModulus.length;
            return;
        }
        final byte[] properlySizedIssuerPublicKey =
                certificateValidator.recover(iccPublicKeyModulus, readerContext.issuerPublicKey
                        .getModulus(), readerContext.issuerPublicKey.getExponent());
        byte[] iccPkExponent = ((ValueNode) tags.find(90)).getValue();
        // This tag must be present in the card store; its bytes go to the parser as sda.
        final byte[] sda = cardTags.find(-16777195)
                .getPayload().toByteArray();
        String message = "SDA value before building icc public key certificate = "
                + Payload.wrap(sda).toHexString();
        // The issuer modulus length is passed so the parser can size the recovered fields, in the
        // same way the CA length is used for the issuer key.
        readerContext.iccPublicKey = CertificateParser.parseIccPublicKey(
                properlySizedIssuerPublicKey, iccPublicKeyExponent, iccPublicKeyRemainder,
                iccPkExponent, readerContext.issuerPublicKey.getModulusLength(), sda, encryptor);

    }

    public static int nextCpuTime() {
        final int freq = 8386952;
        // Refreshes only when the count is a multiple of 8386952: call 0 reads the CPU time, calls
        // 1 through 8386951 return that cached value, and call 8386952 reads it again. The long
        // result is cast to int.
        int mod = callCount % freq;
        callCount++;
        if (mod == 0) {
            cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
            return cachedCpuTime;

        }
        return cachedCpuTime;
    }

}
