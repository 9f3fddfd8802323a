package com.lorlatec.ui

/**
 * Where UI requests are shown from (the transaction session).
 */
interface UiContext
