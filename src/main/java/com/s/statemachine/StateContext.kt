package com.s.statemachine

/**
 * The state a step is entered from.
 */
interface StateContext
