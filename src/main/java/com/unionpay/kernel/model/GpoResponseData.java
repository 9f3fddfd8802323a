package com.unionpay.kernel.model;

import com.unionpay.kernel.annotation.TlvTag;
import com.unionpay.kernel.common.TlvBase;

/** The GPO response data of a qUICS card (template 77); the track 2, AIP, ATC and IAD are mandatory. */
public class GpoResponseData extends TlvBase {
    /** Track 2 equivalent data. */
    @TlvTag(tag = 0x57, mandatory = true)
    public byte[] secondPath;
    @TlvTag(tag = 0x82, mandatory = true)
    public byte[] aip;
    @TlvTag(tag = (short) 0x9F36, mandatory = true)
    public byte[] atc;
    @TlvTag(tag = (short) 0x9F10, mandatory = true)
    public byte[] issuerApplicationData;
    /** The application cryptogram. */
    @TlvTag(tag = (short) 0x9F26)
    public byte[] secret;
    /** The cryptogram information data. */
    @TlvTag(tag = (short) 0x9F27)
    public byte[] secretInfoData;
    @TlvTag(tag = (short) 0x9F63)
    public byte[] productIdentifier;
    /** The PAN sequence number. */
    @TlvTag(tag = 0x5F34)
    public byte[] pan;
    /** The card transaction qualifiers. */
    @TlvTag(tag = (short) 0x9F6C)
    public byte[] transactionAttribute;
    @TlvTag(tag = (short) 0x9F5D)
    public byte[] offlineConsumeAmount;
    @TlvTag(tag = 0x5F20)
    public byte[] cardHolderName1;
    @TlvTag(tag = (short) 0x9F0B)
    public byte[] cardHolderName2;
    @TlvTag(tag = (short) 0x9F24)
    public byte[] token;
    @TlvTag(tag = (short) 0x9F6E)
    public byte[] partnerPriorityData;
    @TlvTag(tag = (short) 0x9F19)
    public byte[] tokenRequestId;
    @TlvTag(tag = (short) 0x9F25)
    public byte[] lastFourDigitsOfPan;
    @TlvTag(tag = 0x5A)
    public byte[] applicationPrimaryPan;

    public byte[] getSecondPath() {
        return secondPath;
    }

    public byte[] getAip() {
        return aip;
    }

    public byte[] getAtc() {
        return atc;
    }

    public byte[] getIssuerApplicationData() {
        return issuerApplicationData;
    }

    public byte[] getSecret() {
        return secret;
    }

    public byte[] getSecretInfoData() {
        return secretInfoData;
    }

    public void setSecretInfoData(byte[] secretInfoData) {
        this.secretInfoData = secretInfoData;
    }

    public byte[] getProductIdentifier() {
        return productIdentifier;
    }

    public byte[] getPan() {
        return pan;
    }

    public byte[] getTransactionAttribute() {
        return transactionAttribute;
    }

    public byte[] getOfflineConsumeAmount() {
        return offlineConsumeAmount;
    }

    public byte[] getCardHolderName1() {
        return cardHolderName1;
    }

    public byte[] getCardHolderName2() {
        return cardHolderName2;
    }

    public byte[] getToken() {
        return token;
    }

    public byte[] getPartnerPriorityData() {
        return partnerPriorityData;
    }

    public byte[] getTokenRequestId() {
        return tokenRequestId;
    }

    public byte[] getLastFourDigitsOfPan() {
        return lastFourDigitsOfPan;
    }

    public byte[] getApplicationPrimaryPan() {
        return applicationPrimaryPan;
    }

    public void setApplicationPrimaryPan(byte[] applicationPrimaryPan) {
        this.applicationPrimaryPan = applicationPrimaryPan;
    }
}
