package com.zalratec.assessment;

/** A yes/no decision a check asks for, such as whether the transaction is domestic. */
@FunctionalInterface
public interface DecisionRule {
    boolean evaluate();
}
