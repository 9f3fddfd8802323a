/*
 * Parses a length-prefixed dynamic data block. The first byte gives n, followed by n payload
 * bytes, one format byte, 8 bytes that getExpiry returns, and 20 check bytes. The getters expose
 * these pieces, with the format reduced to its top two bits.
 */
package com.zalratec.dda;

import com.s.ep.Payload;
import com.zalratec.errors.ReaderException;
import com.s.tokens.InternedKey;

public class DynamicDataRecord implements DynamicData {
    protected int position;
    protected int recordLength;
    private final int prefixLength = 1;
    private final int tagLength = 1;
    private final int recoveryLength = 8;
    private final int certificateLength = 20;
    private int expectedLength = 14;
    private byte[] payloadBytes;
    private byte format;
    private byte[] recoveryData;
    private byte[] checkBytes;
    protected InternedKey auditLog = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");

    public DynamicDataRecord(byte[] data) {
        try {
            this.position = 0;
            int i = this.position;
            this.position = i + 1;
            int length = data[i];
            // The 30 covers the prefix byte, the format byte and the 8 and 20 byte fields: with n
            // = 8 the data must hold at least 38 bytes, and any bytes beyond that are ignored.
            this.recordLength = length + 30;
            if (data.length < this.recordLength) {
                throw new ReaderException("ICC Dynamic Data is having less then minimum length");
            }
            Payload payload = Payload.wrap(data);
            this.payloadBytes = payload.slice(this.position, this.position + length).toByteArray();
            this.position += length;
            this.format = payload.byteAt(this.position);
            this.position++;
            this.recoveryData = payload.slice(this.position, this.position + 8).toByteArray();
            this.position += 8;
            this.checkBytes = payload.slice(this.position, this.position + 20).toByteArray();
            this.position += 20;
            payload.clear();
        } catch (Exception e) {
            // The short-length error thrown above is also caught here and rewrapped.
            throw new ReaderException(e);
        }
    }

    @Override
    public final byte[] getPayloadBytes() {
        return this.payloadBytes;
    }

    @Override
    public final byte getFormat() {
        // Masking with 192 (0xC0) keeps only the top two bits, so 0xE5 reads as 0xC0.
        return (byte) (this.format & 192);
    }

    @Override
    public final byte[] getExpiry() {
        return this.recoveryData;
    }

    @Override
    public final byte[] getCheckBytes() {
        return this.checkBytes;
    }
}
