package com.lorlatec.pipeline

/**
 * A runner of kernel steps; the running step moves it on through its session.
 */
interface StepRunner
