package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.ft.Encryptor;
import com.s.tokens.InternedKey;
import com.s.ep.Payload;

import java.util.Arrays;

/**
 * Verifies the expected ICC public key hash against a hash computed
 * from the input data.
 */
public final class IccPublicKeyHashCheck implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");

    private byte[] input;
    private byte[] expectedHash;
    private Encryptor encryptor;

    /**
     * Constructor for the IccPublicKeyHashCheck object.
     *
     * @param input the input to the hash function
     * @param expectedHash     The expected hash
     * @param hashEngine      Hash engine
     */
    public IccPublicKeyHashCheck(byte[] input,
                                 byte[] expectedHash,
                                 Encryptor hashEngine) {
        // Read the retrieved hash
        this.input = input;

        // The expected hash
        this.expectedHash = expectedHash;

        // Hash engine
        encryptor = hashEngine;
    }

    /**
     * Performs a comparison between the expected ICC public key hash
     * and the calculated hash.
     *
     * @return TRUE if the hash is valid or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        // Hashes the whole input and compares the digest with the expected hash. Any exception,
        // including a null input, yields false. A digest of a different length fails too.
        try {
            // Debug text only; it is not logged.
            new StringBuilder(38).append("Expected hash result =").append(Payload.wrap(expectedHash).toHexString());
            // Hash input parts
            byte[] ucHashedDataBytes = encryptor.digest(input, input.length);
            new StringBuilder(36).append("Actual hash result =").append(Payload.wrap(ucHashedDataBytes).toHexString());

            // Compare the values?
            return Arrays.equals(expectedHash, ucHashedDataBytes);
        } catch (Exception e) {
            // Bad Hash
            return false;
        }
    }
}
