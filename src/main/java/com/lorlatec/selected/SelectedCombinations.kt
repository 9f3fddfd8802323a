package com.lorlatec.selected

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator

/**
 * The combinations pre-processing left, with their indicators, and the one being tried.
 */
class SelectedCombinations(
    val combinations: List<Pair<CombinationConfiguration, PreProcessingIndicator>>,
    var current: Byte,
)
