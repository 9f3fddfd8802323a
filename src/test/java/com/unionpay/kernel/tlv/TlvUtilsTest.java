package com.unionpay.kernel.tlv;

import static com.unionpay.kernel.tlv.TlvUtils.bytesToHex;
import static com.unionpay.kernel.tlv.TlvUtils.hexToBytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unionpay.kernel.constant.ErrorCode;
import com.unionpay.kernel.exception.KernelException;
import com.unionpay.kernel.exception.MandatoryTagException;
import com.unionpay.kernel.exception.ParseException2;
import com.unionpay.kernel.exception.TlvException;
import com.unionpay.kernel.model.FciTemplate;
import com.unionpay.kernel.model.GpoResponseData;
import com.unionpay.kernel.model.ResponseTemplate;

import java.util.HashSet;

import org.junit.Test;

public class TlvUtilsTest {
    // 6F: 84 DF name, A5 { 50 label, 9F38 PDOL { 9F66 04, 9F02 06, 5F2A 02 }, BF0C { 9F4D 02 0B0A } }
    private static final String FCI = "6F29" + "8408A000000333010101" + "A51D" + "5007554943432E5044"
            + "9F38099F66049F02065F2A02" + "BF0C059F4D020B0A";

    @Test
    public void parsesNestedTlvIntoTree() throws Exception {
        byte[] data = hexToBytes(FCI);
        TlvNode root = new TlvNode(data, 0, data.length, 1);

        assertEquals(0x6F, root.mTag);
        assertEquals(2, root.mTreeChildren.size());
        assertEquals(0x84, root.mTreeChildren.get(0).mTag);
        assertEquals("A000000333010101", bytesToHex(root.mTreeChildren.get(0).mValue));
        assertNull(root.mTreeChildren.get(0).mTreeChildren);
        TlvNode proprietary = root.mTreeChildren.get(1);
        assertEquals(0xA5, proprietary.mTag);
        assertEquals("50", TlvUtils.tagToHex(proprietary.mTreeChildren.get(0).mTag));
        assertEquals("9F38", TlvUtils.tagToHex(proprietary.mTreeChildren.get(1).mTag));
        TlvNode discretionary = proprietary.mTreeChildren.get(2);
        assertEquals("BF0C", TlvUtils.tagToHex(discretionary.mTag));
        assertEquals("9F4D", TlvUtils.tagToHex(discretionary.mTreeChildren.get(0).mTag));
    }

    @Test
    public void treeRefusesValueThatOverrunsData() {
        // 84 says 9 bytes, 8 follow
        byte[] data = hexToBytes("6F0A8409A000000333010101");
        TlvException e = assertThrows(TlvException.class, () -> new TlvNode(data, 0, data.length, 1));
        assertEquals(ErrorCode.PARSE_RESPONSE_ERROR, e.getErrorCode());
    }

    @Test
    public void decodesFciIntoAnnotatedModels() {
        ResponseTemplate template = TlvUtils.decodeTlv(hexToBytes(FCI), ResponseTemplate.class, new HashSet<>(), false);

        FciTemplate fci = template.getFciTemplate();
        assertEquals("A000000333010101", bytesToHex(fci.getDfName()));
        assertEquals("9F66049F02065F2A02", bytesToHex(fci.getDataModel().getpDol()));
        assertNull(template.getGpoDataFormat77());
        // tags that no field takes are kept by hex tag, constructed ones after a structure check
        assertEquals("554943432E5044", bytesToHex((byte[]) fci.getDataModel().customTag.get("50")));
        assertEquals("9F4D020B0A", bytesToHex((byte[]) fci.getDataModel().customTag.get("BF0C")));
    }

    @Test
    public void refusesDataWithoutMandatoryTag() {
        // template 77 without the ATC (9F36)
        byte[] gpo = hexToBytes("7717" + "5708623000000000D251" + "82027C00" + "9F1006070101030000");
        MandatoryTagException e = assertThrows(MandatoryTagException.class,
                () -> TlvUtils.decodeTlv(gpo, ResponseTemplate.class, new HashSet<>(), true));
        assertEquals(ErrorCode.MANDATORY_TAG_MISSING, e.getErrorCode());

        GpoResponseData complete = TlvUtils.decodeTlv(hexToBytes("5708623000000000D251" + "82027C00"
                + "9F1006070101030000" + "9F360200A1"), GpoResponseData.class, null, false);
        assertEquals("00A1", bytesToHex(complete.getAtc()));
    }

    @Test
    public void sequentialCheckRefusesRepeatedTag() {
        byte[] twice = hexToBytes("82027C00" + "82027C00");
        TlvException e = assertThrows(TlvException.class,
                () -> TlvUtils.decodeTlv(twice, GpoResponseData.class, new HashSet<>(), true));
        assertEquals(ErrorCode.PARSE_RESPONSE_ERROR, e.getErrorCode());
        assertThrows(TlvException.class, () -> TlvUtils.decodeTlv(twice, GpoResponseData.class, null, true));
    }

    @Test
    public void parsesPdolAndChecksItAsksForTerminalQualifiers() throws Exception {
        PdolList pdol = TlvUtils.parsePdol(hexToBytes("9F66049F02065F2A0295059A03"));

        assertTrue(pdol.valid);
        assertEquals(5, pdol.entries.size());
        assertEquals("9F66", pdol.entries.get(0).tag);
        assertEquals(4, pdol.entries.get(0).length);
        assertEquals("5F2A", pdol.entries.get(2).tag);
        assertEquals(2, pdol.entries.get(2).length);
        assertEquals("9A", pdol.entries.get(4).tag);
        assertEquals(3, pdol.entries.get(4).length);

        assertFalse(TlvUtils.parsePdol(hexToBytes("9F02065F2A02")).valid);
    }

    @Test
    public void parseTagReadsLongLengthsAndRefusesThreeByteTags() throws Exception {
        short[] pair = new short[2];
        assertEquals(5, TlvUtils.parseTag(hexToBytes("9F4D8201F4"), 0, pair));
        assertEquals("9F4D", TlvUtils.tagToHex(pair[0]));
        assertEquals(500, pair[1]);

        ParseException2 e = assertThrows(ParseException2.class,
                () -> TlvUtils.parseTag(hexToBytes("DF810100"), 0, pair));
        assertEquals(ErrorCode.PARSE_UNSUPPORTED_TAG, e.getErrorCode());
    }

    @Test
    public void comparesNumericValuesAndRefusesNonNumeric() throws Exception {
        assertTrue(TlvUtils.isNumericAtLeast(hexToBytes("000000002000"), hexToBytes("000000001500")));
        assertFalse(TlvUtils.isNumericAtLeast(hexToBytes("000000001000"), hexToBytes("000000001500")));
        KernelException e = assertThrows(KernelException.class,
                () -> TlvUtils.isNumericAtLeast(hexToBytes("00000000100A"), hexToBytes("00")));
        assertEquals(ErrorCode.INPUT_NUMERIC_FORMAT_ERROR, e.getErrorCode());
    }
}
