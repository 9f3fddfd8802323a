/*
 * Parses one BER-TLV element from a byte array into a tree: the tag goes in mTag, and the node
 * then holds either its raw value bytes (primitive tag) or one child node per nested element
 * (constructed tag). TlvUtils.parseTag reads each header. Children are built by recursive
 * constructor calls, each one level deeper, so nesting is capped.
 */
package com.unionpay.kernel.tlv;

import com.unionpay.kernel.constant.ErrorCode;
import com.unionpay.kernel.exception.ParseException2;
import com.unionpay.kernel.exception.TlvException;

import java.util.Arrays;
import java.util.Random;
import java.util.Vector;

public class TlvNode {
    public short mTag;
    public Vector<TlvNode> mTreeChildren = null;
    public byte[] mValue = null;

    public static int count = 0;
    public static int rndValue = 0;

    // returns a random value that is only renewed every 5701489 calls
    public static int cachedRandom() {
        int t = 5701489;
        int n = count % t;
        ++count;
        if (n != 0) {
            return rndValue;
        }
        Random r = new Random();
        rndValue = r.nextInt();

        return rndValue;
    }

    public TlvNode(byte[] data, int start, int length, int iterationLevel) throws TlvException, ParseException2 {
        TlvNode t;
        int i;
        short[] lengthForTagLength;

        // Below level 5 the node is left empty (tag 0, no value, no children) rather than failing,
        // so deeper nesting is silently dropped.
        if (iterationLevel > 5) {
            return;
        }
        if (length > data.length) {
            throw new TlvException(ErrorCode.PARSE_RESPONSE_ERROR);
        }
        lengthForTagLength = new short[2];
        int parseTag = TlvUtils.parseTag(data, start, lengthForTagLength);
        // 255 is parseTag's marker for input that held only 00/FF padding, so nothing is parsed.
        if (lengthForTagLength[0] == 255) {
            return;
        }
        this.mTag = lengthForTagLength[0];
        short vl = lengthForTagLength[1];
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("tlv data parse tag: ").append(TlvUtils.tagToHex(this.mTag)).append(",current iterationLevel is: ").append(iterationLevel).append(",data length is: ").append(length - start);
        //判断构造数据类型，0x20 构造数据类型--- 常用
        short highByte = (short) (0xff & this.mTag >> 8);
        // Bit 0x20 of the first tag byte marks a constructed element. For two-byte tags that is
        // the high byte, so 0x9F36 is tested on 0x9F.
        if (((highByte != 0 ? highByte : this.mTag) & 0x20) > 0) {
            this.mTreeChildren = new Vector();
            i = start;
            while (true) {
                i += parseTag;
                if (i >= length) {
                    return;
                }
                parseTag = TlvUtils.parseTag(data, i, lengthForTagLength);
                // The third argument is the child's end offset, not its length. Example: for 6F 03
                // 84 01 AA, the child at i=2 has a 2-byte header and length 1, giving end 5.
                t = new TlvNode(data, i, (short) (i + parseTag + lengthForTagLength[1]), iterationLevel + 1);
                this.mTreeChildren.add(t);
                i += lengthForTagLength[1];
            }
        } else {
            int vs = start + parseTag;
            // The end argument bounds the value, so a declared length running past it is rejected.
            if (vs + vl > length) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("tlv data parse tag error: ").append(TlvUtils.tagToHex(this.mTag));
                throw new TlvException(ErrorCode.PARSE_RESPONSE_ERROR);
            } else {
                this.mValue = Arrays.copyOfRange(data, vs, vs + vl);//截取值字段，vl 为 tag 对应数据长度
            }
        }
    }


}
