package com.s.status;

/** A status of the Outcome Parameter Set, as the outcome reporters see it. */
public interface OutcomeStatus {
}
