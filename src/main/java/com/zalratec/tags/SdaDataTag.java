package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Static data to be authenticated (FF000015): the records read for offline data authentication. */
public class SdaDataTag extends TreeNode {
    public SdaDataTag(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** Appends a record's data; a record for authentication that brings no data runs onFailure instead. */
    public void append(Payload data, Runnable onFailure) {
        if (data == null || data.isEmpty()) {
            onFailure.run();
        } else {
            getPayload().append(data);
        }
    }
}
