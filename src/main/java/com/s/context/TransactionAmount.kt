package com.s.context

/**
 * The amount of the transaction that a card step processes an exchange for (com.s.model.Amount).
 */
interface TransactionAmount
