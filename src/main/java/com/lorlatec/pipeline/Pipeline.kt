package com.lorlatec.pipeline

/**
 * A chain of kernel stages over the input a provider makes from the session.
 */
interface Pipeline
