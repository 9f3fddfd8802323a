package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** CVM List (8E) walked rule by rule: each next() gives the following two-byte rule. */
public class CvmList extends com.zalratec.tags.CvmList {
    private int position = 8;

    public CvmList(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean hasNext() {
        return position + 2 <= getPayload().length();
    }

    public Payload next() {
        Payload rule = getPayload().slice(position, position + 2);
        position += 2;
        return rule;
    }
}
