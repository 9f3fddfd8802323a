package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;
import com.zalratec.records.RecordPointer;

/**
 * The active AFL (FF00000D): the records still to read. Reading is complete when no record is
 * left, or when the kernel has all it needs.
 */
public class RecordState extends TreeNode {
    private RecordPointer pointer;
    private boolean complete;

    public RecordState(NodeInfo info, Payload value) {
        super(info, value);
    }

    public RecordPointer getRecordPointer() {
        if (pointer == null) {
            pointer = new RecordPointer(getPayload().toByteArray());
        }
        return pointer;
    }

    /** The record just read takes part in offline data authentication. */
    public boolean isOfflineAuthRecord() {
        return getRecordPointer().isLastForAuthentication();
    }

    public void markComplete() {
        complete = true;
    }

    public boolean isComplete() {
        return complete || getRecordPointer().isDone();
    }
}
