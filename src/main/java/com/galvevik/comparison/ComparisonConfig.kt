package com.galvevik.comparison

/**
 * Two values a step compares (e.g. a value the card holds and the one the terminal expects).
 */
class ComparisonConfig(val firstValue: String, val secondValue: String)
