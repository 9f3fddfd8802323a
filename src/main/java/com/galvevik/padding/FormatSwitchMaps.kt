package com.galvevik.padding

/**
 * The padding and trimming case of each data format (the format switch maps of
 * com.lorlatec.mapping.FormatSwitchMaps, by the names this package reads).
 */
object FormatSwitchMaps {
    @JvmField
    val padCases: IntArray = com.lorlatec.mapping.FormatSwitchMaps.`$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing`

    @JvmField
    val trimCases: IntArray = com.lorlatec.mapping.FormatSwitchMaps.`$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing$`
}
