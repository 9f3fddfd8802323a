package com.s.tags;

import com.s.error.ErrorIndication;
import com.s.status.L1Status;
import com.s.status.L2Status;
import com.s.status.Tier;

/** The three error levels of an Error Indication. */
public final class ProcessingStatus {
    private final ErrorIndication indication;

    public ProcessingStatus(ErrorIndication indication) {
        this.indication = indication;
    }

    public L1Status getL1Status() {
        return L1Status.of(indication.getL1());
    }

    public L2Status getL2Status() {
        return L2Status.of(indication.getL2());
    }

    public Tier getL3Status() {
        return Tier.of(indication.getL3());
    }
}
