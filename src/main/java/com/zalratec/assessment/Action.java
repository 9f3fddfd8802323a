package com.zalratec.assessment;

/** What a check does when it rejects the transaction (for example, set a TVR bit). */
@FunctionalInterface
public interface Action {
    void execute();
}
