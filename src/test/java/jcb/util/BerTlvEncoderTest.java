package jcb.util;

import static org.junit.Assert.assertEquals;

import common.emv.configuration.DataObjectList;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class BerTlvEncoderTest {
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static DataObjectList dol(String... tagsAndValues) {
        DataObjectList list = new DataObjectList();
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            list.put(tagsAndValues[i], tagsAndValues[i + 1]);
        }
        return list;
    }

    @Test
    public void encodesEachListAsTlvInsideOuterTlv() {
        byte[] encoded = BerTlvEncoder.encode(Arrays.asList(
                dol("9F02", "000000001000", "5F2A", "0826"),
                dol("9C", "00")), "E1", "E2");

        assertEquals("E115" + "E20E" + "9F0206000000001000" + "5F2A020826" + "E203" + "9C0100", hex(encoded));
    }

    @Test
    public void usesLongLengthFormsFrom127Bytes() {
        String value127 = String.join("", Collections.nCopies(127, "AB"));
        byte[] encoded = BerTlvEncoder.encode(dol("DF01", value127));

        assertEquals("DF01817F" + value127, hex(encoded));
    }

    @Test
    public void outerLengthIsRightAt255ContentBytes() {
        // DF01 with 248 bytes is 252 bytes, E2 around it 255: the outer length is 81 FF
        String value248 = String.join("", Collections.nCopies(248, "01"));
        byte[] encoded = BerTlvEncoder.encode(Collections.singletonList(dol("DF01", value248)), "E1", "E2");

        assertEquals("E181FF" + "E281FC" + "DF0181F8" + value248, hex(encoded));
    }
}
