/*
 * Assembles a command APDU as the header CLA INS P1 P2, followed by a one-byte length and the data
 * when data is present, and then a trailing Le byte. The constructors store these parts, and
 * parseHeader builds the header and chooses a text description from the CLA and INS pair,
 * rejecting instructions it does not know. toBytes later sizes and fills the output array from the
 * stored fields.
 */
package com.s.en;

public class ApduCommand {
    public byte [] header;
    private final int headerLength = 4;
    /**
     * Lc is data.length cast to a byte, so it can only express lengths 0 to 255.
     */
    private byte dataLength;
    public byte[] data;
    private byte le;
    public String description = "";
    /**
     * Both constructors set this, so every built APDU ends with Le.
     */
    private boolean hasLe = false;

    /**
     * No data, so toBytes yields five bytes: the header and Le.
     */
    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte le) {
        this.parseHeader(cla, ins, p1, p2);
        this.le = le;
        this.hasLe = true;
    }

    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte[] data, byte le) {
        this.parseHeader(cla, ins, p1, p2);
        // Null data leaves out both Lc and data in toBytes, while an empty array still puts an Lc
        // of 0 in the output.
        this.dataLength = data != null ? (byte) data.length : 0;
        this.data = data;
        this.le = le;
        this.hasLe = true;
    }

    private void parseHeader(byte cla, byte ins, byte p1, byte p2) {
        this.header = new byte[headerLength];
        this.header[0] = cla;
        this.header[1] = ins;
        this.header[2] = p1;
        this.header[3] = p2;

        // Only classes 0x80 and 0x00 are checked; any other class, such as 0x84, gets an empty
        // description and is never rejected.
        switch (cla) {
            case CLA_80:
                switch (ins) {
                    case INS_A8:
                        description = "GET PROCESSING OPTIONS";
                        break;

                    case INS_AE:
                        description = "GENERATE AC";
                        break;

                    case INS_CA:
                        description = "GET DATA";
                        break;

                    case INS_DA:
                        description = "PUT DATA";
                        break;

                    case INS_EA:
                        description = "EXCHANGE RELAY RESISTANCE DATA";
                        break;

                    case INS_2A:
                        description = "COMPUTE CRYPTOGRAPHIC CHECKSUM";
                        break;
                    default:
                        // The INS is printed as a signed decimal, e.g. 0xB0 prints as -80; the
                        // exception escapes the constructor, so no command is created.
                        throw new CommandException("Unknown command: " + ins);
                }
                break;

            case CLA_00:
                switch (ins) {
                    case INS_A4:
                        description = "SELECT COMMAND";
                        break;
                    case INS_B2:
                        description = "READ RECORD";
                        break;
                    default:
                        throw new CommandException("Unknown command: " + ins);
                }
                break;

            default:
                description = "";
                break;
        }
    }

    public final byte[] toBytes() {

        byte[] builtPdu;
        int pduLength = 0;

        // Data adds the Lc byte and its contents, e.g. a 4-byte header with 7 data bytes and Le
        // gives 4 + 1 + 7 + 1 = 13 bytes.
        if (this.data != null)
            pduLength = this.headerLength + 1 + this.data.length;
        else
            pduLength = this.headerLength;

        if (this.hasLe)
            pduLength += 1;

        builtPdu = new byte[pduLength];

        System.arraycopy(this.header, 0, builtPdu, 0, this.headerLength);
        if (this.data != null) {
            int index = this.headerLength;
            builtPdu[index++] = this.dataLength;
            System.arraycopy(this.data, 0, builtPdu, index, (this.dataLength & 0x00FF));
        }
        if (this.hasLe)
            builtPdu[builtPdu.length - 1] = le;

        return builtPdu;
    }

    /*
     * Class (CLA) bytes
     */
    private static final byte CLA_00 = (byte) 0x00;
    private static final byte CLA_80 = (byte) 0x80;

    /*
     * Instruction (INS) bytes
     */
    private static final byte INS_AE = (byte) 0xae;
    private static final byte INS_2A = (byte) 0x2a;
    private static final byte INS_A8 = (byte) 0xa8;
    private static final byte INS_EA = (byte) 0xea;
    private static final byte INS_CA = (byte) 0xca;
    private static final byte INS_DA = (byte) 0xda;
    private static final byte INS_B2 = (byte) 0xb2;
    private static final byte INS_A4 = (byte) 0xa4;
}
