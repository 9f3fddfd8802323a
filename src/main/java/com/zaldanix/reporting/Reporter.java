package com.zaldanix.reporting;

import com.zaldanix.response.ProcessResponse;

/** Where a kernel transaction's answers go: the SDK that hosts it. */
public interface Reporter {
    void deliver(ProcessResponse response);
}
