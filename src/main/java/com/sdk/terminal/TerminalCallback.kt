package com.sdk.terminal

/**
 * The party a terminal reports to (set with TerminalState.setCallback).
 */
interface TerminalCallback
