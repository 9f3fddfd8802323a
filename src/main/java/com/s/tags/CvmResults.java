package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** CVM Results (9F34) as the CVM list walk writes them. */
public class CvmResults extends com.zalratec.tags.CvmResults {
    public enum CvmMethod {
        NO_CVM_REQUIRED((byte) 0x1F);

        public final byte code;

        CvmMethod(byte code) {
            this.code = code;
        }
    }

    public enum CvmStatus {
        UNKNOWN((byte) 0x00),
        FAILED((byte) 0x01),
        SUCCESSFUL((byte) 0x02);

        private final byte code;

        CvmStatus(byte code) {
            this.code = code;
        }

        public byte code() {
            return code;
        }
    }

    public CvmResults(NodeInfo info, Payload value) {
        super(info, value);
    }

    public void setCvmResult(CvmMethod method, CvmStatus status) {
        setValues(method.code, (byte) 0, status.code);
    }

    public void setCvmResultValues(byte method, byte condition, byte result) {
        setValues(method, condition, result);
    }
}
