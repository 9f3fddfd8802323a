package com.s.process;

import com.gardatia.tags.AidProfile;
import com.s.config.ReaderConfig;
import com.s.gi.CaKeyIndexPayload;
import com.s.gi.DecryptPayload;
import com.s.gi.InputRangePayload;
import com.s.gi.IntegerPayload;
import com.s.gi.IssuerCertificatePayload;
import com.s.message.KernelMessage;
import com.s.message.Message;
import com.s.message.MessageBuilder;

/**
 * Builds the kernel's messages to its host: the process message that hands the kernel's data on
 * (after application selection, after each step), and the requests to the crypto processor.
 * The kernel finds it in its builder registries under the key of the kernel or configuration.
 */
public class ProcessMessageBuilder implements com.s.registry.MessageBuilder {
    public static final String PROCESS = "PROCESS";
    public static final String DIGEST = "DIGEST";
    public static final String RECOVER = "RECOVER";
    public static final String CRL_CHECK = "CRL_CHECK";
    public static final String FIND_CA_KEY = "FIND_CA_KEY";
    public static final String CA_KEY_PRESENT = "CA_KEY_PRESENT";
    public static final String FETCH_CERTIFICATE = "FETCH_CERTIFICATE";

    /** The process message after application selection, with the selected application's parameters. */
    public com.s.messages.Message build(Object parameters) {
        return new com.s.messages.Message(PROCESS, parameters);
    }

    /** The process message of a kernel step: its data objects, and whether the step succeeded. */
    public KernelMessage build(Object settings, AidProfile data, boolean success) {
        return new KernelMessage(PROCESS, settings, null, data, success);
    }

    private static Message request(String header, ReaderConfig config, Object payload) {
        MessageBuilder builder = new MessageBuilder();
        builder.header = header;
        builder.config = config;
        builder.payload = payload;
        return builder.build();
    }

    /** Hash length bytes of data from offset. */
    public Message buildEncryptMessage(ReaderConfig config, byte[] data, int offset, int length) {
        return request(DIGEST, config, new InputRangePayload(data, offset, length));
    }

    /** Recover data with the public key (modulus, exponent). */
    public Message buildDecryptMessage(ReaderConfig config, byte[] data, byte[] modulus, byte[] exponent) {
        return request(RECOVER, config, new DecryptPayload(data, modulus, exponent));
    }

    /** Is the issuer certificate with this serial number, under the RID's CA key index, revoked? */
    public Message buildCrlCheckMessage(ReaderConfig config, byte[] rid, byte[] keyIndex, byte[] serialNumber) {
        return request(CRL_CHECK, config, new IssuerCertificatePayload(rid, keyIndex, serialNumber));
    }

    public Message buildFindCaPublicKeyMessage(ReaderConfig config, byte[] rid, byte[] keyIndex) {
        return request(FIND_CA_KEY, config, new CaKeyIndexPayload(rid, keyIndex));
    }

    public Message buildCaKeyPresenceMessage(ReaderConfig config, byte[] rid, byte[] keyIndex) {
        return request(CA_KEY_PRESENT, config, new CaKeyIndexPayload(rid, keyIndex));
    }

    /** The reader's certificate of the given kind. */
    public Message buildFetchCertificateMessage(ReaderConfig config, int kind) {
        return request(FETCH_CERTIFICATE, config, new IntegerPayload(kind));
    }
}
