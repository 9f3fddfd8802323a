package com.common.model

/** A money amount (one class for every package that names it). */
typealias Amount = com.s.model.Amount
