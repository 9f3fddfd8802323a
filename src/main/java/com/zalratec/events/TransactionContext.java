package com.zalratec.events;

/** The transaction a kernel step works on. */
public interface TransactionContext {
}
