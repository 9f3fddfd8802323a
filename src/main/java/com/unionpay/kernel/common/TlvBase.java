package com.unionpay.kernel.common;

import java.util.Map;

/**
 * Base of the models that TlvUtils.decodeTlv fills: a field whose type extends this class directly is
 * decoded recursively from the value of its tag.
 */
public abstract class TlvBase {
    /** The tags of the decoded data that no annotated field takes, hex tag to value. */
    public Map<String, Object> customTag;
}
