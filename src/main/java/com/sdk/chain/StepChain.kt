package com.sdk.chain

/**
 * A chain of entry point steps; the running step moves it on through its session.
 */
interface StepChain
