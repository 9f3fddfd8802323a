package com.lorlatec.context

/** The kernel's own results (the outcome data under this package's name). */
typealias ProcessingContext = com.lorlatec.output.OutcomeData
