package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** CVM Results (9F34): the method performed, its condition code, and the result. */
public class CvmResults extends TreeNode {
    public enum Method {
        NO_CVM_REQUIRED((byte) 0x1F),
        CDCVM((byte) 0x01);

        public final byte code;

        Method(byte code) {
            this.code = code;
        }
    }

    public enum Result {
        UNKNOWN((byte) 0x00),
        FAILED((byte) 0x01),
        SUCCESSFUL((byte) 0x02);

        public final byte code;

        Result(byte code) {
            this.code = code;
        }
    }

    public CvmResults(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** Records the method with condition 00 and the result. */
    public void set(Method method, Result result) {
        setValues(method.code, (byte) 0, result.code);
    }

    protected final void setValues(byte method, byte condition, byte result) {
        setByte(0, method);
        setByte(1, condition);
        setByte(2, result);
    }
}
