/*
 * Sets the eighth indicator flag to whether the configured first and second values differ; if
 * either is empty the flag is left untouched, and the session always proceeds.
 */
package com.galvevik.check

import com.galvevik.comparison.ComparisonConfig
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.galvevik.indicator.Indicator

class ValueMismatchStep : ActionStep {

    override fun execute(ks: TransactionSession<*>) {
        with(ks.stepConfig() as ComparisonConfig) {
            if (firstValue.isNotEmpty() && secondValue.isNotEmpty()) {
                val differs = firstValue != secondValue
                ks.store().results().flags.setBit(Indicator.Bit.EIGHTH, differs)
            }
        }
        ks.proceed()
    }
}
