/*
 * Holds one terminal's configuration as an immutable data class. Every field is nullable, the
 * exception file defaults to an empty list and the other optional fields default to null.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.sybelix.util.ObjectFormatter

data class TerminalConfiguration(
        val countryCode: String?,
        val capabilities: TerminalCapabilitiesQualifiers?,
        val terminalType: TerminalType?,
        val terminalId: String?,
        val applicationVersionNumber: String?,
        val exceptionFile: List<String>? = emptyList(),
        val valueAddedTax1: String? = null,
        val valueAddedTax2: String? = null,
        val merchantCategoryCode: String? = null,
        val merchantNameAndLocation: String? = null
) {
    /**
     * Replaces the generated data class string with the output of ObjectFormatter.format.
     */
    override fun toString(): String = ObjectFormatter.format(this)
}
