package com.unionpay.kernel.constant;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Tags of the UnionPay contactless kernel, as the hex strings that TlvUtils.tagToHex gives (the keys of
 * the kernel's input and result maps), and the sets that decide how a PDOL entry is filled.
 */
public final class TagConstants {
    /** Terminal input: the AID to select. */
    public static final String AID = "9F06";
    /** Terminal input: the terminal transaction qualifiers (qUICS support, CVMs the terminal offers). */
    public static final String TERMINAL_PROPERTY = "9F66";
    /** Terminal input: the authorised amount, BCD. */
    public static final String AMOUNT_AUTHORIZED = "9F02";
    /** Terminal input: the amount from which a CVM is required, BCD. */
    public static final String DF01 = "DF01";
    /** Terminal input: the contactless transaction limit, BCD. */
    public static final String DF02 = "DF02";
    /** The PDOL of a qUICS card must ask for the terminal transaction qualifiers. */
    public static final String PDOL_TAG = TERMINAL_PROPERTY;

    // GPO response (template 77) data, which the result carries under these tags.
    public static final String AIP = "82";
    public static final String ATC = "9F36";
    public static final String TRACK2_EQUIVALENT = "57";
    public static final String ISSUER_APPLICATION_DATA = "9F10";
    /** The application cryptogram. */
    public static final String SECRET = "9F26";
    /** The cryptogram information data: its top two bits give the cryptogram type. */
    public static final String SECRET_INFO_DATA = "9F27";
    public static final String PRODUCT_IDENTIFIER = "9F63";
    /** The PAN sequence number. */
    public static final String PAN = "5F34";
    /** The card transaction qualifiers: the CVM the card asks for. */
    public static final String TRANSACTION_ATTRIBUTE = "9F6C";
    public static final String OFFLINE_CONSUME_AMOUNT = "9F5D";
    public static final String CARD_HOLDER_NAME1 = "5F20";
    public static final String CARD_HOLDER_NAME2 = "9F0B";
    public static final String TOKEN = "9F24";
    public static final String PARTNER_PRIORITY_DATA = "9F6E";
    public static final String TOKEN_REQUEST_ID = "9F19";
    public static final String LAST_FOUR_DIGITS_OF_PAN = "9F25";
    public static final String APPLICATION_PRIMARY_PAN = "5A";

    /** Binary terminal data: left-aligned, cut or zero-padded on the right. */
    public static final Collection<Short> NUMERIC_RIGHT_TAGS = tags(0x9F66, 0x9F4E);
    /** Numeric terminal data: right-aligned, cut or zero-padded on the left. */
    public static final Collection<Short> NUMERIC_LEFT_TAGS = tags(0x9F02, 0x9F03, 0x9F1A, 0x5F2A, 0x9C);
    /** Terminal data the kernel sends as zeros (the terminal verification results). */
    public static final Collection<Short> ZERO_TAGS = tags(0x95);
    /** The transaction date and time: from the input, else the device clock. */
    public static final Collection<Short> FALLBACK_TAGS = tags(0x9A, 0x9F21);
    /** The unpredictable number, made fresh for each GPO. */
    public static final Collection<Short> DERIVED_TAGS = tags(0x9F37);

    private TagConstants() {
    }

    private static Collection<Short> tags(int... tags) {
        Short[] shorts = new Short[tags.length];
        for (int i = 0; i < tags.length; i++) {
            shorts[i] = (short) tags[i];
        }
        return Collections.unmodifiableList(Arrays.asList(shorts));
    }
}
