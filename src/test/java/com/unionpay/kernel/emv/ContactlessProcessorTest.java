package com.unionpay.kernel.emv;

import static com.unionpay.kernel.tlv.TlvUtils.bytesToHex;
import static com.unionpay.kernel.tlv.TlvUtils.hexToBytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unionpay.kernel.constant.ErrorCode;
import com.unionpay.kernel.exception.ApduException;
import com.unionpay.kernel.kernel.CVMData;
import com.unionpay.kernel.kernel.Outcome;
import com.unionpay.kernel.kernel.UPContactlessResult;
import com.unionpay.kernel.kernel.UPNfcTransceiver;
import com.unionpay.kernel.tlv.PdolList;
import com.unionpay.kernel.tlv.TlvUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ContactlessProcessorTest {
    private static final String AID = "A000000333010101";
    private static final String PDOL = "9F66049F02065F2A029505";
    private static final String TRACK2 = "6230000000000000D25122010000000000000F";
    private static final String CRYPTOGRAM = "1122334455667788";

    /** Card in the field: answers SELECT and GPO with the responses the test gives, records each command. */
    private static final class Card implements UPNfcTransceiver {
        final List<String> commands = new ArrayList<>();
        final String selectAnswer;
        final String gpoAnswer;

        Card(String selectAnswer, String gpoAnswer) {
            this.selectAnswer = selectAnswer;
            this.gpoAnswer = gpoAnswer;
        }

        @Override
        public byte[] transceive(byte[] command) {
            commands.add(bytesToHex(command));
            String answer = command[1] == (byte) 0xA4 ? selectAnswer : command[1] == (byte) 0xA8 ? gpoAnswer : "6D00";
            return hexToBytes(answer);
        }
    }

    private static String tlv(String tag, String value) {
        return tag + String.format("%02X", value.length() / 2) + value;
    }

    private static String fci(String pdol) {
        return tlv("6F", tlv("84", AID) + tlv("A5", tlv("50", "554943432E5044") + tlv("9F38", pdol)));
    }

    /** A format-2 GPO answer from a qUICS card, with the given cryptogram type and card qualifiers. */
    private static String gpoAnswer(String cid, String ctq, String cryptogram) {
        return tlv("77", tlv("57", TRACK2) + tlv("82", "7C00") + tlv("9F36", "0001")
                + tlv("9F10", "07010103A02000010A0100000000001234") + (cryptogram == null ? "" : tlv("9F26", cryptogram))
                + (cid == null ? "" : tlv("9F27", cid)) + (ctq == null ? "" : tlv("9F6C", ctq))
                + tlv("5A", "6230000000000000") + tlv("9F5D", "000000005000")) + "9000";
    }

    private static HashMap<String, byte[]> terminal(String ttq) {
        HashMap<String, byte[]> tags = new HashMap<>();
        tags.put("9F06", hexToBytes(AID));
        tags.put("9F66", hexToBytes(ttq));
        tags.put("9F02", hexToBytes("000000001500"));
        tags.put("5F2A", hexToBytes("0826"));
        return tags;
    }

    private static PdolList parsePdol(String pdol) {
        try {
            return TlvUtils.parsePdol(hexToBytes(pdol));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static UPContactlessResult gpo(String ttq, String answer) {
        UPContactlessResult result = new UPContactlessResult();
        new ContactlessProcessor(terminal(ttq)).runGpo(parsePdol(PDOL), new Card(null, answer), result);
        return result;
    }

    @Test
    public void selectsApplicationAndReadsItsPdol() throws Exception {
        Card card = new Card(fci(PDOL) + "9000", null);
        UPContactlessResult result = new UPContactlessResult();

        PdolList pdol = new ContactlessProcessor(terminal("24000000")).selectApplication(card, result);

        assertEquals("00A4040008" + AID + "00", card.commands.get(0));
        assertEquals(4, pdol.entries.size());
        assertEquals("9F66", pdol.entries.get(0).tag);
        assertEquals(5, pdol.entries.get(3).length);
        assertEquals("9000", bytesToHex(result.getLastSW()));
        assertNull(result.getOutcome());
    }

    @Test
    public void selectTriesNextApplicationOnRefusedOrUnusableAnswer() throws Exception {
        String[] answers = {"6A82", fci("9F02065F2A02") + "9000", tlv("6F", tlv("84", AID)) + "9000", "6F0584" + "9000"};
        for (String answer : answers) {
            UPContactlessResult result = new UPContactlessResult();
            assertNull(new ContactlessProcessor(terminal("24000000")).selectApplication(new Card(answer, null), result));
            assertEquals(answer, Outcome.TRYNEXT, result.getOutcome());
            assertEquals(answer, ErrorCode.AID_RESPONSE_ERROR, result.getErrorCodeMsg());
        }
    }

    @Test
    public void selectAbortsWithoutAidAndFailsWithoutAnswer() throws Exception {
        HashMap<String, byte[]> noAid = terminal("24000000");
        noAid.remove("9F06");
        Card card = new Card("9000", null);
        UPContactlessResult result = new UPContactlessResult();
        assertNull(new ContactlessProcessor(noAid).selectApplication(card, result));
        assertEquals(Outcome.ABORTED, result.getOutcome());
        assertEquals(ErrorCode.AID_MISSING, result.getErrorCodeMsg());
        assertTrue(card.commands.isEmpty());

        ApduException e = assertThrows(ApduException.class, () -> new ContactlessProcessor(terminal("24000000"))
                .selectApplication(new Card("90", null), new UPContactlessResult()));
        assertEquals(ErrorCode.NO_RESPONSE, e.getErrorCode());
    }

    @Test
    public void gpoSendsPdolDataAndCompletesWithTheCvmTheCardAsks() {
        HashMap<String, byte[]> tags = terminal("24000000");
        Card card = new Card(null, gpoAnswer("80", "8000", CRYPTOGRAM));
        UPContactlessResult result = new UPContactlessResult();

        new ContactlessProcessor(tags).runGpo(parsePdol(PDOL), card, result);

        // TTQ, amount, currency, then 5 zero bytes of TVR
        assertEquals("80A8000013" + "8311" + "24000000" + "000000001500" + "0826" + "0000000000" + "00",
                card.commands.get(0));
        assertEquals(Outcome.COMPLETED, result.getOutcome());
        assertEquals(CVMData.ONLINE_PIN, result.getCvmData());
        assertEquals(TRACK2, bytesToHex(result.getData().get("57")));
        assertEquals(CRYPTOGRAM, bytesToHex(result.getData().get("9F26")));
        assertEquals("6230000000000000", bytesToHex(result.getData().get("5A")));
        assertEquals("000000001500", bytesToHex(result.getData().get("9F02")));
        assertTrue(tags.isEmpty());
    }

    @Test
    public void cvmFollowsCardAndTerminalQualifiers() {
        // the card asks for a signature, which the terminal offers
        assertEquals(CVMData.SIGNATURE, gpo("22000000", gpoAnswer("80", "4000", CRYPTOGRAM)).getCvmData());
        // the consumer device verified the cardholder
        assertEquals(CVMData.CVM_NOT_REQUIRED, gpo("24000000", gpoAnswer("80", "0080", CRYPTOGRAM)).getCvmData());
        // the terminal requires a CVM but offers none that the card asks for
        assertEquals(CVMData.CVM_DECLINED, gpo("20400000", gpoAnswer("80", "4000", CRYPTOGRAM)).getCvmData());
        // no card qualifiers: the terminal's required CVM, signature first
        UPContactlessResult result = gpo("22400000", gpoAnswer("80", null, CRYPTOGRAM));
        assertEquals(CVMData.SIGNATURE, result.getCvmData());
        assertEquals(Outcome.COMPLETED, result.getOutcome());
    }

    @Test
    public void cryptogramTypeDecidesOutcome() {
        UPContactlessResult declined = gpo("24000000", gpoAnswer("40", "8000", CRYPTOGRAM));
        assertEquals(Outcome.DECLINED, declined.getOutcome());
        assertEquals(ErrorCode.OFFLINE_DECLINED, declined.getErrorCodeMsg());
        assertEquals(1, declined.getData().size());
        assertEquals("000000005000", bytesToHex(declined.getData().get("9F5D")));

        // without 9F27 the type comes from bits 5-6 of the IAD's fifth byte (A0: online)
        UPContactlessResult derived = gpo("24000000", gpoAnswer(null, "8000", CRYPTOGRAM));
        assertEquals(Outcome.COMPLETED, derived.getOutcome());
        assertEquals("80", bytesToHex(derived.getData().get("9F27")));
    }

    @Test
    public void gpoStatusAndResponseRefusals() {
        assertEnd(gpo("24000000", "6986"), Outcome.TRYAGAIN, ErrorCode.GPO_RESPONSE_6986);
        assertEnd(gpo("04000000", "6986"), Outcome.ABORTED, ErrorCode.GPO_RESPONSE_6986_ERROR);
        assertEnd(gpo("24000000", "6A80"), Outcome.ABORTED, ErrorCode.GPO_RESPONSE_ERROR);
        assertEnd(gpo("04000000", gpoAnswer("80", "8000", CRYPTOGRAM)), Outcome.ABORTED, ErrorCode.UNSUPPORTED_QUICS);
        // format 1 (tag 80) is not qUICS
        assertEnd(gpo("24000000", tlv("80", "7C000001" + CRYPTOGRAM) + "9000"), Outcome.ABORTED,
                ErrorCode.GPO_RESPONSE_UNSUPPORTED);
        // no cryptogram: missing for an online-only terminal, unsupported for one that may go offline
        assertEnd(gpo("24000000", gpoAnswer("80", "8000", null)), Outcome.ABORTED, ErrorCode.MANDATORY_TAG_MISSING);
        assertEnd(gpo("64000000", gpoAnswer("80", "8000", null)), Outcome.ABORTED, ErrorCode.GPO_RESPONSE_UNSUPPORTED);
    }

    @Test
    public void terminalFlagsFollowAmountLimits() throws Exception {
        HashMap<String, byte[]> tags = terminal("24000000");
        tags.put("DF02", hexToBytes("000000010000"));
        tags.put("DF01", hexToBytes("000000001000"));
        ContactlessProcessor processor = new ContactlessProcessor(tags);

        assertNull(processor.updateTerminalFlags());
        // online cryptogram required, and a CVM from 10.00
        assertEquals("24C00000", bytesToHex(tags.get("9F66")));
        tags.put("DF01", hexToBytes("000000002000"));
        assertNull(processor.updateTerminalFlags());
        assertEquals("24800000", bytesToHex(tags.get("9F66")));
        tags.put("DF02", hexToBytes("000000001500"));
        assertEquals(ErrorCode.AMOUNT_EXCEEDS, processor.updateTerminalFlags());
        tags.remove("DF02");
        assertEquals(ErrorCode.DF02_MISSING, processor.updateTerminalFlags());
    }

    private static void assertEnd(UPContactlessResult result, Outcome outcome, ErrorCode errorCode) {
        assertEquals(outcome, result.getOutcome());
        assertEquals(errorCode, result.getErrorCodeMsg());
        assertNull(result.getCvmData());
    }
}
